package black.orange.calculator.all.applock.corner;

import android.view.MotionEvent;
import android.view.View;

class SwipeUnlockTouchListener implements View.OnTouchListener
{
	final Rider_ApplockFakeCoverTrialActivity activity;
	
	SwipeUnlockTouchListener(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity){
		activity=applockFakeCoverTrialActivity;
	}
	
	public boolean onTouch(View view, MotionEvent motionEvent) {
		boolean b = false;
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A threshold below 50 px, such as 0 from an unmeasured button, is raised to 200 px.
			activity.pendingCountN = (int)motionEvent.getX();
			if (activity.pendingCountR < 50)
			activity.pendingCountR = 200;
			break;
		case MotionEvent.ACTION_UP:
			activity.pendingCountP = (int)motionEvent.getX();
			// Unlocks only on a rightward swipe at least pendingCountR long, e.g. down at 20 and
			// up at 260 against 200. -1 is RESULT_OK.
			if (activity.pendingCountP - activity.pendingCountN >= activity.pendingCountR) {
				activity.setResult(-1);
				activity.finish();
			} 
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return b;
	}
}
