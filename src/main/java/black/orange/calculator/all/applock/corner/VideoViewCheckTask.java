/*
 * Timer task for the video viewer that finishes the main, album and video screens when the user is
 * in a call or another app is in the foreground. When the screen is no longer interactive, it
 * finishes all three and starts the calculator.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

class VideoViewCheckTask extends TimerTask {

    final Rider_VideoViewNEWActivity activity;

    VideoViewCheckTask(Rider_VideoViewNEWActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // Any exception thrown in this first check or its finish calls is printed, and the
            // screen check below still runs.
            if (AppLockUtils.isInCall(activity.telephonyManager) || !AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName())) {
                MainActivity.instance.finish();
                Rider_AlbumViewerActivity.instance.finish();
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
            MainActivity.instance.finish();
            Rider_AlbumViewerActivity.instance.finish();
            activity.finish();
            activity.startActivity(new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class));
        }

    }
}
