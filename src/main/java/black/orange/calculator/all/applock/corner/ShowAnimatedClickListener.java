/*
 * On tap, makes the trial screen's imageView visible and plays the given animation on it. The same
 * Animation object is reused, so each tap restarts it from the beginning.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimatedClickListener implements View.OnClickListener
{
	final Rider_ApplockFakeCoverTrialActivity activity;
	private final Animation animation;
	
	ShowAnimatedClickListener(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity, Animation anim){
		activity=applockFakeCoverTrialActivity;
		animation=anim;
	}
	
	public void onClick(View view) {
		// Made visible before the animation starts so the animation is seen.
		activity.imageView.setVisibility(View.VISIBLE);
		activity.imageView.startAnimation(animation);
	}
}
