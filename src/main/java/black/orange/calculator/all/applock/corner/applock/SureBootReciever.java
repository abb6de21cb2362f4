/*
 * Boot receiver that starts MyAppLockService unless the startApplock preference is false. Before
 * that check, it turns a set isFrozen flag back into startApplock true.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SureBootReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences mPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = mPref.edit();

        // A frozen state is undone at boot: isFrozen becomes false and startApplock true,
        // committed before the read below.
        if (mPref.getBoolean("isFrozen", false)) {
            editor.putBoolean("isFrozen", false);
            editor.putBoolean("startApplock", true);
            editor.commit();
        }
        // Defaults to true, so a device with no saved preference starts the service.
        boolean start = mPref.getBoolean("startApplock", true);
        if (start) {
            Intent service = new Intent(context, MyAppLockService.class);
            context.startService(service);
        }

    }
}
