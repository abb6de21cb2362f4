package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The lock service's receiver of the refresh, stop and remove-app broadcasts.
 */
class AppLockReceiver extends BroadcastReceiver {
    // TODO [I]
    final MyAppLockService service;

    AppLockReceiver(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
