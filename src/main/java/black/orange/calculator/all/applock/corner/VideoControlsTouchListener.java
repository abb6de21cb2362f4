/*
 * Toggles the video toolbar on any touch: it starts the fade-out animation when the toolbar is
 * shown and the fade-in animation otherwise.
 */
package black.orange.calculator.all.applock.corner;

import android.view.MotionEvent;
import android.view.View;

class VideoControlsTouchListener implements View.OnTouchListener {

    final Rider_VideoViewNEWActivity activity;

    VideoControlsTouchListener(Rider_VideoViewNEWActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.toolbar.isShown()) {
            activity.toolbar.startAnimation(activity.fadeOutAnimation);
        } else {
            activity.toolbar.startAnimation(activity.fadeInAnimation);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
