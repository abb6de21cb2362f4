/*
 * Touch handler for swipe-to-unlock. It stores the x position at touch down and, at touch up,
 * finishes the activity with RESULT_OK if the rightward distance reaches swipeThreshold.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class SwipeUnlockTouchListener implements View.OnTouchListener
{
	final Rider_ApplockFakeCoverTrialActivity activity;
	
	SwipeUnlockTouchListener(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity){
		activity=applockFakeCoverTrialActivity;
	}
	
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchStartX = (int)motionEvent.getX();
			// A threshold under 50, such as 0 from a button not yet laid out, is replaced by 200
			// px.
			if (activity.swipeThreshold < 50)
			activity.swipeThreshold = 200;
			break;
		case MotionEvent.ACTION_UP:
			activity.touchEndX = (int)motionEvent.getX();
			// Unlocks only on a rightward swipe at least swipeThreshold long, e.g. down at 20 and
			// up at 260 against 200.
			if (activity.touchEndX - activity.touchStartX >= activity.swipeThreshold) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} 
			break;
		}
		// Returning false lets the view handle the touch as well, so a plain tap still reaches its
		// click listener.
		return false;
	}
}
