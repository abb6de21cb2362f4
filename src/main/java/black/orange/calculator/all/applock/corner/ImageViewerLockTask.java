/*
 * Runs on a timer to close the picture viewer when the app leaves view. When a call is active or
 * another package is in front, it finishes MainActivity, the album viewer and this viewer. When
 * the screen is not interactive, it also starts the calculator screen with CLEAR_TOP.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import java.util.TimerTask;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

class ImageViewerLockTask extends TimerTask {
    final Rider_ImageViewerActivity activity;
    
    ImageViewerLockTask(Rider_ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            // A null foreground package (no usage access) names no other package.
            String foreground = AppLockUtils.getForegroundAppPackage(activity.getApplicationContext());
            if (AppLockUtils.isInCall(activity.telephonyManager)
                    || foreground != null && !foreground
                    .equals(activity.getPackageName())) {
                MainActivity.instance.finish();
                Rider_AlbumViewerActivity.instance.finish();
                activity.finish();
            }
            
            // This check does not depend on the one above, and both run on each tick.
            if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
                MainActivity.instance.finish();
                Rider_AlbumViewerActivity.instance.finish();
                activity.finish();
                Intent intent = new Intent(
                        activity,
                        Rider_CalculatorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            
        } catch (Exception e) {
            // Any exception, such as one from a null static instance, is printed and ends this
            // tick, and the timer task stays scheduled.
            e.printStackTrace();
        }
    }
    
};
