/*
 * Posted to the UI thread after each moved video, to show done over total.
 */
package com.galsania.processes;

class VideoCountRunnable implements Runnable {

	final VideoMoveTask task;

	VideoCountRunnable(VideoMoveTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.countView.setText(task.doneCount + "/" + task.totalCount);
	}

}
