/*
 * When the lock icon's rotate animation ends, sets the icon's background to the locked or unlocked
 * image, chosen by the AppItem's locked flag at that moment. AppLockFragment flips the flag before
 * starting the animation, so the image shows the new state.
 */
package black.orange.calculator.all.applock.corner.b;

import android.view.animation.Animation;
import android.widget.ImageView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.applock.AppItem;

class LockIconAnimationListener implements Animation.AnimationListener {
	final AppLockFragment fragment;
	private final ImageView icon;
	private final AppItem appItem;

	LockIconAnimationListener( AppLockFragment fragment,ImageView icon, AppItem appItem) {
		this.fragment = fragment;
		this.icon = icon;
		this.appItem = appItem;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		icon.setBackgroundResource(appItem.locked?R.drawable.rider_app_lock:R.drawable.rider_app_unlock);
	}

	@Override
	public void onAnimationRepeat(Animation a) {
	}

	@Override
	public void onAnimationStart(Animation a) {
	}
}
