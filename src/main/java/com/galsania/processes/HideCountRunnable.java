/*
 * Posted to the UI thread after each hidden file, to show done over total, such as 2/5.
 */
package com.galsania.processes;

class HideCountRunnable implements Runnable {

	final HideFilesTask task;

	HideCountRunnable(HideFilesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.countView.setText(task.doneCount + "/" + task.totalCount);
	}

}
