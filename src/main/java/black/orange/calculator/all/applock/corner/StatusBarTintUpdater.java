/*
 * Feeds every animated color value straight into the activity window's status bar color.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;

class StatusBarTintUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    StatusBarTintUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Needs a non-null window and Integer animator values; other value types fail the cast.
        activity.window.setStatusBarColor((int) animator.getAnimatedValue());
    }
}
