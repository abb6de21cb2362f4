/*
 * Makes the video toolbar visible only when its animation ends. Start and repeat events do
 * nothing.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;

class ShowControlsAnimationListener implements Animation.AnimationListener {

    final Rider_VideoViewNEWActivity activity;

    ShowControlsAnimationListener(Rider_VideoViewNEWActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.toolbar.setVisibility(View.VISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
