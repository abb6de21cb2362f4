/*
 * Shows a long toast saying an unhide failed; UnhideTask posts it to the UI thread from its
 * background work.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.Toast;

class UnhideFailedToast implements Runnable
{
	final UnhideTask task;
	
	UnhideFailedToast(UnhideTask unhideTask){
		task=unhideTask;
	}
	
	public void run()
	{
		Toast.makeText(task.activity.getApplicationContext(), "error,File Unhide Failed..", Toast.LENGTH_LONG).show();
	}
	
}
