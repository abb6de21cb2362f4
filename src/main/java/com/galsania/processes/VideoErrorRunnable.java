/*
 * Posted from the video mover's copyFile on failure, to show an error toast on the UI thread.
 */
package com.galsania.processes;

import black.orange.calculator.all.applock.corner.CalcUtils;

class VideoErrorRunnable implements Runnable {

	final VideoMoveTask task;

	VideoErrorRunnable(VideoMoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		CalcUtils.showToast(task.activity, "Error Moving File.. ");
	}

}
