/*
 * Hides the video toolbar only when its animation ends, so the toolbar stays visible while the
 * animation plays and then leaves the layout as GONE.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;

class HideControlsAnimationListener implements Animation.AnimationListener {

    final Rider_VideoViewNEWActivity activity;

    HideControlsAnimationListener(Rider_VideoViewNEWActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.toolbar.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
