/*
 * Answers a tap on the unlock button with a short toast asking for a left-to-right swipe, and
 * leaves the screen as it is.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.widget.Toast;

class SwipeHintClickListener implements View.OnClickListener
{
	final Rider_ApplockFakeCoverTrialActivity activity;
	
	SwipeHintClickListener(Rider_ApplockFakeCoverTrialActivity applockFakeCoverTrialActivity){
		activity=applockFakeCoverTrialActivity;
	}
	
	public void onClick(View view) {
		// A tap never unlocks; only the swipe in SwipeUnlockTouchListener
		// does.
		Toast.makeText(activity.getApplicationContext(), "Swipe from left to right on button.", Toast.LENGTH_SHORT).show();
	}
}
