/*
 * Receiver for package changes. It cuts the data URI down to the bare package name and ignores
 * updates. A removed app is dropped from the locked store and announced to the lock service. For
 * any other action, it opens the lock dialog when the instaLock preference is on.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class SureAppReciever extends BroadcastReceiver {
    String packageName;

    @Override
    public void onReceive(Context context, Intent intent) {
        // For "package:com.example.app", everything up to and including the last colon is
        // "package:", which leaves "com.example.app".
        packageName = intent.getDataString();
        // Strip the "package:" scheme prefix
        packageName = packageName.replace(packageName.substring(0,
                        packageName.lastIndexOf(":") + 1),
                "");
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return; // an update: the app stays installed, neither removed nor new
        }
        // Any other action, such as an added package, falls through to the instaLock check.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            LockedAppStore appStore = new LockedAppStore(context);
            appStore.removePackage(packageName);
            // The lock service's receiver is registered for removeAppAction, so this broadcast
            // reaches the running service with the removed name.
            context.sendBroadcast(new Intent(AppLockUtils.removeAppAction).putExtra("packageName", packageName));
        } else if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("instaLock", false)) {
            // a new app, with "lock new apps" on: offer to lock it
            context.startActivity(new Intent(context, NewAppActivity.class).putExtra("packName", packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
