/*
 * Timer callback that posts a SlideshowTickTask to the viewer's UI thread, because the Timer
 * thread cannot touch the pager or other views.
 */
package black.orange.calculator.all.applock.corner;

import java.util.TimerTask;

class SlideshowTimerTask extends TimerTask {
    final Rider_ImageViewerActivity activity;
    
    SlideshowTimerTask(Rider_ImageViewerActivity activity) {
        super();
        this.activity = activity;

    }
    
    @Override
    public void run() {
        activity.runOnUiThread(new SlideshowTickTask(this));
    }
}
