/*
 * Copies each color from the running animator into the status bar of the activity's window.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;

class WindowStatusBarUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    WindowStatusBarUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // setStatusBarColor is available from API 21 on; a non-Integer animated value throws on
        // the cast.
        activity.window.setStatusBarColor((int) animator.getAnimatedValue());
    }
}
