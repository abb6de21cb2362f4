/*
 * Runs on the UI thread to show the list task's current position, then advances currentIndex for
 * the next file.
 */
package com.galsania.processes;

class CountIncrementRunnable implements Runnable {
	final VideoMoveTask2 task;
	
	CountIncrementRunnable(VideoMoveTask2 task) {
	    this.task = task;
	}

	@Override
	public void run()
	{
	    task.countText.setText(task.currentIndex + "/" + task.totalCount);
	    task.currentIndex++;
	}
	
}
