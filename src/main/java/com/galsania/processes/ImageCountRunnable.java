/*
 * Posted to the UI thread after each moved image, to show done over total.
 */
package com.galsania.processes;

class ImageCountRunnable implements Runnable {

	final ImageMoveTask task;

	ImageCountRunnable(ImageMoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.countView.setText(task.doneCount + "/" + task.totalCount);
	}

}
