package black.orange.calculator.all.applock.corner.applock;

import java.util.TimerTask;

/**
 * The lock service's tick: shows the lock screen over a locked app in front.
 */
class AppCheckTask extends TimerTask {
    // TODO [I]
    final MyAppLockService service;

    AppCheckTask(MyAppLockService service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
