package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

/**
 * LockCheckTask closes the album viewer when it should no longer be shown and, when required,
 * returns to the calculator screen.
 */
class LockCheckTask extends TimerTask {
    final Rider_AlbumViewerActivity activity;

    LockCheckTask(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread. Catching every exception keeps one failing check
        // from ending the Timer thread and cancelling later runs.
        try {
            // Closes the viewer when the keyguard is active or another package is in the
            // foreground, unless keepOpen is set. A null foreground package (no usage access)
            // names no other package.
            String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
            if ((AppLockUtils.isKeyguardLocked(activity.keyguard)
                    || foreground != null && !foreground.equals(
                            activity.getPackageName()))
                    && (activity.keepOpen == false)) {
                // Both activities are finished here. MainActivity.instance must be non-null by
                // now, or the catch absorbs the exception.
                MainActivity.instance.finish();
                activity.finish();
            }
            // This check is independent of the one above, so both can run in the same tick. When
            // it holds, the calculator screen is started again with CLEAR_TOP.
            if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
                MainActivity.instance.finish();
                activity.finish();
                Intent i = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activity.startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
