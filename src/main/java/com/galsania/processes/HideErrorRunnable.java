/*
 * Posted from the hide task's worker thread when a copy fails, to show an error toast on the UI
 * thread.
 */
package com.galsania.processes;

import black.orange.calculator.all.applock.corner.CalcUtils;

class HideErrorRunnable implements Runnable {

	final HideFilesTask task;

	HideErrorRunnable(HideFilesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		CalcUtils.showToast(task.activity, "Error Hiding File.. ");
	}

}
