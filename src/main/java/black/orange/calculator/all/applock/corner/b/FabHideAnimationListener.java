/*
 * Sets the floating action button to GONE when the animation it listens to ends, so the button
 * leaves the layout once the animation finishes.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;

class FabHideAnimationListener implements Animation.AnimationListener {
	private final FloatingActionButton fab;
	final GalleryFragment owner;

	FabHideAnimationListener(GalleryFragment owner,FloatingActionButton fab) {
		this.owner = owner;
		this.fab = fab;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		fab.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationStart(Animation a) {
	}
}
