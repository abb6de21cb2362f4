/*
 * A timer check for the intruder screen. A call, or another app in front, finishes the main screen
 * and this activity. A screen that is no longer interactive does the same and also opens the
 * calculator screen.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.TimerTask;

class IntruderCheckTask extends TimerTask
{
	final Rider_AppIntruderActivity activity;
	
	IntruderCheckTask(Rider_AppIntruderActivity appIntruderActivity){
		activity=appIntruderActivity;
	}
	
	public void run() {
		try {
			// Unlike the cover checks, a null foreground package throws NullPointerException here.
			// The outer catch takes it, so that branch closes nothing on that run.
			if (AppLockUtils.isInCall(activity.telephonyManager) || 
					!AppLockUtils.getForegroundAppPackage(activity.getApplicationContext()).equals(activity.getPackageName())) {
				try {
					if (MainActivity.instance != null)
						MainActivity.instance.finish();
				} catch(Exception ex) {}
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This test sits outside the try, so its exceptions are not caught here, and it can run
		// right after the finish above on the same run.
		if (!AppLockUtils.isScreenInteractive(activity.powerManager)) {
			try {
				if (MainActivity.instance != null)
					MainActivity.instance.finish();
			} catch(Exception ex) {}
			activity.finish();
			Intent intent = new Intent(activity.getApplicationContext(), Rider_CalculatorActivity.class);
			// CLEAR_TOP removes any activities stacked above an existing calculator instance in
			// the task.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
