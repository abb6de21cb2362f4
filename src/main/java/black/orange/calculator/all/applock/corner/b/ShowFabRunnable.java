/*
 * Makes the floating action button visible and then plays the fab_popup animation, loaded through
 * the owner's activity, so the animation runs on a button that is already shown.
 */
package black.orange.calculator.all.applock.corner.b;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.AnimationUtils;

import black.orange.calculator.all.applock.corner.R;

class ShowFabRunnable implements Runnable {

	private final FloatingActionButton fab;
	final GalleryFragment owner;

	ShowFabRunnable(GalleryFragment owner,FloatingActionButton fab) {
		this.owner = owner;
		this.fab = fab;
	}

	@Override
	public void run() {
		fab.setVisibility(View.VISIBLE);
        fab.startAnimation(AnimationUtils.loadAnimation(owner.getActivity(), R.anim.fab_popup));
	}
}
