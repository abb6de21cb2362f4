/*
 * Shows a long toast saying the file export failed, built with the application context of the
 * export task owner's activity.
 */
package black.orange.calculator.all.applock.corner.b;

import android.widget.Toast;

class ExportFailedRunnable implements Runnable {
	final ExportFilesTask task;

	ExportFailedRunnable(ExportFilesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		Toast.makeText(
				task.owner.getActivity().getApplicationContext(),
				"Exception,File Export Failed..",
				Toast.LENGTH_LONG ).show();
	}
}
