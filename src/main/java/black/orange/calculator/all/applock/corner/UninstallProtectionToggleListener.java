/*
 * Turns uninstall protection on or off. It saves the "uninstallProtection" flag, then adds or
 * removes the system package installer as a locked app. The change is written both to the
 * persistent locked-app store and to the service's static in-memory set.
 */
package black.orange.calculator.all.applock.corner;

import android.os.Build;
import android.widget.CompoundButton;

import black.orange.calculator.all.applock.corner.applock.LockedAppStore;
import black.orange.calculator.all.applock.corner.applock.MyAppLockService;

class UninstallProtectionToggleListener implements CompoundButton.OnCheckedChangeListener {

    final Rider_SettingActivity activity;

    UninstallProtectionToggleListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("uninstallProtection", isChecked);
        activity.editor.commit();
        LockedAppStore lockedAppStore = new LockedAppStore(activity.getApplicationContext());
        // The installer package name used depends on the device version: API 23 (Android 6.0) and
        // above gets one name, older versions the other.
        String installerPackage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "com.google.android.packageinstaller" : "com.android.packageinstaller";
        // The lock state is stored as 1 when checked and 0 when unchecked.
        lockedAppStore.setLockState(installerPackage, isChecked ? 1 : 0);
        if (isChecked) {
            // The in-memory set is changed only when it is non-null; otherwise only the stored
            // state records the change.
            if (MyAppLockService.lockedPackages != null) {
                MyAppLockService.lockedPackages.add(installerPackage);
            }
        } else if (MyAppLockService.lockedPackages != null) {
            MyAppLockService.lockedPackages.remove(installerPackage);
        }
    }
}
