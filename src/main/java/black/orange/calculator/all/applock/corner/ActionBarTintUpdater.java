/*
 * Sets the activity's action bar background to every intermediate color the attached ValueAnimator
 * reports.
 */
package black.orange.calculator.all.applock.corner;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

class ActionBarTintUpdater implements ValueAnimator.AnimatorUpdateListener {

    final Rider_AlbumViewerActivity activity;

    ActionBarTintUpdater(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Works only with an animator whose values are Integers; actionBar must already be set
        // when the first frame arrives.
        activity.actionBar.setBackgroundDrawable(new ColorDrawable((int) animator.getAnimatedValue()));
    }
}
