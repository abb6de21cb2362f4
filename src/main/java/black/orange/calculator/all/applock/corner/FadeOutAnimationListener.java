/*
 * Hides the viewer's top and bottom bars with GONE when a fade-out animation ends, so they stay on
 * screen while fading and then give up their layout space; other events are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
    
    final Rider_ImageViewerActivity activity;
    
    FadeOutAnimationListener(Rider_ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.topBar.setVisibility(View.GONE);
        this.activity.bottomBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
    }
    
}
