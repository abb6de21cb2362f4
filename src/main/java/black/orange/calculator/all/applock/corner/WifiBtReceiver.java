/*
 * Enforces user-set Wi-Fi and Bluetooth locks when the system broadcasts a radio state change.
 * onReceive reads the "wifiLock" and "btLock" flags from the default shared preferences and checks
 * the intent action. For Wi-Fi it records a disabled state, or, when Wi-Fi comes on, turns it off
 * again if "wifiDisabled" is set or missing. It then posts WifiLockRunnable 500 ms later.
 * Bluetooth follows the same pattern, using "btDisabled" and BluetoothLockRunnable after 1000 ms.
 */
package black.orange.calculator.all.applock.corner;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.preference.PreferenceManager;

public class WifiBtReceiver extends BroadcastReceiver {
    /**
     * Overwritten on every broadcast, so it holds the context of the most recent onReceive call.
     */
    Context context;
    String tag;

    public WifiBtReceiver() {
        tag = getClass().getSimpleName();
    }

    public void onReceive(Context context, Intent intent) {
        this.context = context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = preferences.edit();
        // Both lock flags default to false, so nothing happens until the matching preference has
        // been stored as true.
        boolean wifiLock = preferences.getBoolean("wifiLock", false);
        boolean btLock = preferences.getBoolean("btLock", false);
        // The action is compared ignoring case, and the Bluetooth branch below is tried only when
        // this one does not match.
        if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            if (wifiLock) {
                // The default WIFI_STATE_UNKNOWN matches neither handled state, so an intent without
                // the extra changes nothing.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    // commit writes synchronously, so the flag is stored before onReceive returns.
                    editor.putBoolean("wifiDisabled", true);
                    editor.commit();
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
                    // A missing "wifiDisabled" key counts as true: with the lock on and no state
                    // recorded yet, turning Wi-Fi on makes this call switch it straight back off.
                    if (preferences.getBoolean("wifiDisabled", true)) {
                        wifiManager.setWifiEnabled(false);
                    }
                    // new Handler() binds to the looper of the thread running onReceive, so the
                    // runnable runs on that thread 500 ms later, whichever branch above was taken.
                    new Handler().postDelayed(new WifiLockRunnable(this, wifiManager), 500L);
                }
            }
        } else if ((intent.getAction().equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) && (btLock)) {
            // An intent without the extra yields Integer.MIN_VALUE, which lands in the default
            // case and changes nothing.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)) {
                default:
                    break;
                // Only STATE_ON and STATE_TURNING_ON act. Nothing in this class ever writes false to
                // "btDisabled" or "wifiDisabled".
                case BluetoothAdapter.STATE_ON:
                    // Reaching STATE_ON stores true under "btDisabled", the same key the
                    // STATE_TURNING_ON case reads.
                    editor.putBoolean("btDisabled", true);
                    editor.commit();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // As with Wi-Fi, a missing "btDisabled" key counts as true, so the adapter is
                    // disabled the first time Bluetooth starts turning on while the lock is set.
                    if (preferences.getBoolean("btDisabled", true)) {
                        bluetoothAdapter.disable();
                    }
                    // Posted on the thread running onReceive, twice as late as the Wi-Fi runnable,
                    // whether or not disable was called.
                    new Handler().postDelayed(new BluetoothLockRunnable(this, bluetoothAdapter), 1000L);
                }
            }
        }
    }
}
