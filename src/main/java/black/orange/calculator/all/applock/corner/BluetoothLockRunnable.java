package black.orange.calculator.all.applock.corner;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AppLockActivity;

class BluetoothLockRunnable implements Runnable {

    final WifiBtReceiver receiver;
    private final BluetoothAdapter bluetoothAdapter;

    BluetoothLockRunnable(WifiBtReceiver wifiBtReceiver, BluetoothAdapter bluetoothAdapter2) {
        this.receiver = wifiBtReceiver;
        this.bluetoothAdapter = bluetoothAdapter2;
    }

    public void run() {
        // Bluetooth state is read again when this runs. The lock screen opens with btLock=true
        // only if the adapter is still disabled.
        if (!this.bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(this.receiver.context, AppLockActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("btLock", true);
            this.receiver.context.startActivity(intent);
        }
    }
}
