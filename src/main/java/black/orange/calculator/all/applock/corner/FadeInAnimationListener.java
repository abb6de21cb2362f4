/*
 * Makes the viewer's top and bottom bars visible once a fade-in animation ends, so the bars appear
 * only after the animation has played out; start and repeat events are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    final Rider_ImageViewerActivity activity;
    
    FadeInAnimationListener(Rider_ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.topBar.setVisibility(View.VISIBLE);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
    }
    
}
