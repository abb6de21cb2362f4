package black.orange.calculator.all.applock.corner.applock;

import android.content.Intent;

import java.util.TimerTask;

/**
 * The lock service's tick: shows the lock screen over a locked app in front.
 * <p>
 * The lock screen marks MyAppLockService.isUnlocked once the right code is typed; that lets
 * currentPackage through until it is relocked: when another app comes to the front (pref
 * "immediately", the default) or else when the screen goes off. The lock screen itself (this
 * package) coming to the front relocks nothing.
 */
class AppCheckTask extends TimerTask {
    final MyAppLockService service;

    AppCheckTask(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            boolean screenOff = !AppLockUtils.isScreenInteractive(service.powerManager);
            String foreground = AppLockUtils.getForegroundAppPackage(service);
            if (screenOff || foreground != null && service.preferences.getBoolean("immediately", true)
                    && !foreground.equals(MyAppLockService.currentPackage) && !foreground.equals(service.getPackageName())) {
                MyAppLockService.isUnlocked = false;
            }
            if (!screenOff && foreground != null && MyAppLockService.lockedPackages.contains(foreground)
                    && !(MyAppLockService.isUnlocked && foreground.equals(MyAppLockService.currentPackage))) {
                MyAppLockService.isUnlocked = false;
                MyAppLockService.currentPackage = foreground;
                Intent intent = new Intent(service, AppLockActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
