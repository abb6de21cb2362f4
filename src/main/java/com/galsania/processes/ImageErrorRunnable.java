/*
 * Posted from the image mover's worker thread when a copy fails, to show an error toast on the UI
 * thread.
 */
package com.galsania.processes;

import black.orange.calculator.all.applock.corner.CalcUtils;

class ImageErrorRunnable implements Runnable {

	final ImageMoveTask task;

	ImageErrorRunnable(ImageMoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		CalcUtils.showToast(task.activity, "Error Moving File.. ");
	}

}
