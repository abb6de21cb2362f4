/*
 * As MyAppLockService's TimerTask, each tick reads the screen state and the package in front,
 * updates a relock clock, and opens AppLockActivity when a locked package is in front and is not
 * the unlocked one. It shares the static isUnlocked, currentPackage and lockedPackages of
 * MyAppLockService with the lock screen and the service's receiver. Any exception, such as a usage
 * query failing, is printed and that tick is skipped.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.content.Intent;
import android.os.SystemClock;

import java.util.TimerTask;

/**
 * The lock service's tick: shows the lock screen over a locked app in front.
 * <p>
 * The lock screen marks MyAppLockService.isUnlocked once the right code is typed; that lets
 * currentPackage through until it is relocked: "interval" seconds (pref, 0 = at once) after another
 * app came to the front (pref "immediately", the default) or else after the screen went off, unless
 * currentPackage came back to the front before that. The lock screen itself (this package) coming to
 * the front relocks nothing.
 */
class AppCheckTask extends TimerTask {
    final MyAppLockService service;
    // SystemClock.elapsedRealtime() when currentPackage's relock condition first held, or -1
    private long relockSince = -1;

    AppCheckTask(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            boolean screenOff = !AppLockUtils.isScreenInteractive(service.powerManager);
            String foreground = AppLockUtils.getForegroundAppPackage(service);
            // A null foreground counts as away only when the screen is off, so a tick with no
            // usage events neither starts nor resets the clock.
            boolean away = screenOff || foreground != null && service.preferences.getBoolean("immediately", true)
                    && !foreground.equals(MyAppLockService.currentPackage) && !foreground.equals(service.getPackageName());
            long now = SystemClock.elapsedRealtime();
            if (away && relockSince < 0) relockSince = now;
            // Example: interval 5 with away first seen at 10000 ms relocks on the first tick at or
            // after 15000 ms. With interval 0 the same tick that saw away relocks.
            if (relockSince >= 0 && now - relockSince >= service.preferences.getInt("interval", 0) * 1000L) {
                MyAppLockService.isUnlocked = false;
                relockSince = -1;
            } else if (!away && foreground != null && foreground.equals(MyAppLockService.currentPackage)) {
                relockSince = -1;
            }
            if (!screenOff && foreground != null && MyAppLockService.lockedPackages.contains(foreground)
                    && !(MyAppLockService.isUnlocked && foreground.equals(MyAppLockService.currentPackage))) {
                // A locked package other than the unlocked one, or a relocked one, resets the
                // state and becomes currentPackage before the lock screen opens. This is why
                // unlocking one app never lets another through.
                MyAppLockService.isUnlocked = false;
                relockSince = -1;
                MyAppLockService.currentPackage = foreground;
                Intent intent = new Intent(service, AppLockActivity.class);
                // An activity started from a service context needs NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
