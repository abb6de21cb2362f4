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
		// 0 is View.VISIBLE, set before the animation starts so the animation is seen.
		activity.imageView.setVisibility(0);
		activity.imageView.startAnimation(animation);
	}
}
