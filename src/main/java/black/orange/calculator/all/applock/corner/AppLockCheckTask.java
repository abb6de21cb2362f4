/*
 * Runs periodically on a timer thread to close the settings screen once the user leaves it. A
 * phone call, or a foreground package other than this app, finishes both the main screen and the
 * settings screen. A non-interactive screen does the same and also reopens the calculator.
 * Exceptions, such as a null MainActivity.instance, are printed and swallowed, so they do not end
 * the Timer's thread.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

class AppLockCheckTask extends TimerTask {

    final Rider_SettingActivity activity;

    AppLockCheckTask(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // A null foreground package (no usage access) names no other package.
            String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
            if (AppLockUtils.isInCall(activity.telephonyManager) || foreground != null && !foreground.equals(activity.getPackageName())) {
                MainActivity.instance.finish();
                activity.finish();
            }
            if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
                MainActivity.instance.finish();
                activity.finish();
                Intent intent = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a calculator activity already in the task and
                // clears any activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
