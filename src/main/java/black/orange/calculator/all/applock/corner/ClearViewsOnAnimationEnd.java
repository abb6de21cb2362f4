/*
 * Animation listener that empties the password dots container only when the animation ends, so the
 * dots stay visible while it plays. Start and repeat events are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.view.animation.Animation;

class ClearViewsOnAnimationEnd implements Animation.AnimationListener {

    final Rider_SetAppPasswordActivity activity;

    ClearViewsOnAnimationEnd(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.dotsContainer.removeAllViews();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
