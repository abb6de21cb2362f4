/*
 * Sets the window's status bar to each color the animator produces, giving a smooth color
 * transition.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;

class StatusBarColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    StatusBarColorUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Window.setStatusBarColor exists from API 21 on, and the animated value must be a boxed
        // Integer.
        activity.window.setStatusBarColor((int) animator.getAnimatedValue());
    }
}
