/*
 * Chains animations: attached to one animation, it waits for that animation to end and then starts
 * a fade-in on the stored view.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FadeInAnimationListener2 implements Animation.AnimationListener{
	final IntruderSettingActivity activity;
	private final View view;
	FadeInAnimationListener2(IntruderSettingActivity activity,View view) {
		this.activity=activity;
		this.view=view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// loadAnimation builds a new Animation on each call, so every end event starts a fresh
		// fade-in from its beginning.
		view.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
				R.anim.abc_fade_in));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
