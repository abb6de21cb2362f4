/*
 * Runnable that opens the app-lock screen with the "wifiLock" extra if Wi-Fi is off at the moment
 * it runs.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.net.wifi.WifiManager;

import black.orange.calculator.all.applock.corner.applock.AppLockActivity;

class WifiLockRunnable implements Runnable {

    final WifiBtReceiver receiver;
    private final WifiManager wifiManager;

    WifiLockRunnable(WifiBtReceiver wifiBtReceiver, WifiManager wifiManager) {
        this.receiver = wifiBtReceiver;
        this.wifiManager = wifiManager;
    }

    public void run() {
        // The Wi-Fi state is read when run() executes, not when the runnable is built.
        if (!this.wifiManager.isWifiEnabled()) {
            Intent intent = new Intent(this.receiver.context, AppLockActivity.class);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("wifiLock", true);
            this.receiver.context.startActivity(intent);
        }
    }
}
