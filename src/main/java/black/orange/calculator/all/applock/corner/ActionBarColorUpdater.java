/*
 * Repaints the activity's action bar with each color a running ValueAnimator produces, so the bar
 * changes color frame by frame.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

class ActionBarColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    ActionBarColorUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be a boxed Integer color or the cast throws, and each frame
        // allocates a fresh ColorDrawable.
        activity.actionBar.setBackgroundDrawable(new ColorDrawable((int) animator.getAnimatedValue()));
    }
}
