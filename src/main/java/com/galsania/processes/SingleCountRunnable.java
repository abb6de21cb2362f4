/*
 * Runs on the UI thread and sets the count text to "1/1" for a one-file move.
 */
package com.galsania.processes;

class SingleCountRunnable implements Runnable {
	final VideoMoveTask2 task;
	
	SingleCountRunnable(VideoMoveTask2 task) {
	    this.task = task;
	}

	@Override
	public void run()
	{
	    task.countText.setText("1/1");
	}
	
}
