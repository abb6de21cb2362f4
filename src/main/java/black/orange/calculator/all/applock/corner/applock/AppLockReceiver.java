/*
 * Dispatches each broadcast by action to the MyAppLockService it was built with. Refresh reloads
 * the locked packages, stop shuts the service down, and remove drops the package named in the
 * packageName extra. Other actions are ignored.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The lock service's receiver of the refresh, stop and remove-app broadcasts.
 */
class AppLockReceiver extends BroadcastReceiver {
    final MyAppLockService service;

    AppLockReceiver(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AppLockUtils.refreshListAction.equals(action)) {
            service.loadLockedPackages();
        } else if (AppLockUtils.stopServiceAction.equals(action)) {
            service.shutdown();
        } else if (AppLockUtils.removeAppAction.equals(action)) {
            // A broadcast without the extra hands null to removePackage.
            service.removePackage(intent.getStringExtra("packageName"));
        }
    }
}
