/*
 * Accepts the new-app offer: LockedAppStore records the package with lock state 1. Then, unless
 * pref isFrozen is set, it turns on startApplock, starts MyAppLockService and broadcasts the
 * refresh action so the service reloads its locked packages. A frozen lock still records the
 * package; only the service start waits.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Locks the newly installed app that NewAppActivity offers and, unless the lock is frozen, has
 * the lock service running with it, as leaving the vault does.
 */
class AddAppClickListener implements View.OnClickListener {
    final NewAppActivity activity;
    final String packageName;

    AddAppClickListener(NewAppActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        new LockedAppStore(activity).setLockState(packageName, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!prefs.getBoolean("isFrozen", false)) {
            prefs.edit().putBoolean("startApplock", true).commit();
            activity.startService(new Intent(activity.getApplicationContext(), MyAppLockService.class));
            activity.sendBroadcast(new Intent(AppLockUtils.refreshListAction));
        }
        // The offer closes in both cases, frozen or not.
        activity.finish();
    }
}
