/*
 * Runnable that opens the app-lock screen with the "btLock" extra if Bluetooth is off at the
 * moment it runs.
 */
package black.orange.calculator.all.applock.corner;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AppLockActivity;

class BluetoothLockRunnable implements Runnable {

    final WifiBtReceiver receiver;
    private final BluetoothAdapter bluetoothAdapter;

    BluetoothLockRunnable(WifiBtReceiver receiver, BluetoothAdapter bluetoothAdapter) {
        this.receiver = receiver;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public void run() {
        // The adapter state is read when run() executes, not when the runnable is built, so any
        // change before then decides the outcome.
        if (!this.bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(this.receiver.context, AppLockActivity.class);
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("btLock", true);
            this.receiver.context.startActivity(intent);
        }
    }
}
