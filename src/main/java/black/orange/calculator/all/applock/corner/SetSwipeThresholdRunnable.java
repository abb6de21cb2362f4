/*
 * Sets the swipe-unlock distance to 45% of the button's width using integer math, e.g. a 401 px
 * button gives 180. A width of 0 before layout gives 0.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.Button;

class SetSwipeThresholdRunnable implements Runnable {
	final Rider_ApplockFakeCoverTrialActivity activity;
	private final Button button;
	
	SetSwipeThresholdRunnable(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity, Button btn){
		activity=applockFakeCoverTrialActivity;
		button=btn;
	}
	
	public void run()
	{
		activity.swipeThreshold = button.getWidth() * 45 / 100;
	}
}
