/*
 * Repaints the action bar in step with a color animation, one new ColorDrawable per frame.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

class ToolbarColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    ToolbarColorUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast unboxes the animated value, so the animator must produce Integer colors, and
        // actionBar must be set before it starts.
        activity.actionBar.setBackgroundDrawable(new ColorDrawable((int) animator.getAnimatedValue()));
    }
}
