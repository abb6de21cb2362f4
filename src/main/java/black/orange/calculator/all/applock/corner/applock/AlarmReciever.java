/*
 * Runs when the freeze alarm fires. It clears isFrozen and sets startApplock in one write, then
 * starts MyAppLockService and broadcasts the refresh action so the service's receiver reloads the
 * locked packages.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The end of an app-lock freeze: the app lock runs again.
 */
public class AlarmReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("isFrozen", false);
        editor.putBoolean("startApplock", true);
        // commit writes synchronously, so both flags are stored before the service is started.
        editor.commit();
        context.startService(new Intent(context, MyAppLockService.class));
        context.sendBroadcast(new Intent(AppLockUtils.refreshListAction));
    }
}
