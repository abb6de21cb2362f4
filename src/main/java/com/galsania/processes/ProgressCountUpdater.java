/*
 * Runs on the UI thread after each copy and shows the task's progress as currentIndex/totalCount.
 */
package com.galsania.processes;

class ProgressCountUpdater implements Runnable {
	final MoveFilesTask task;
	
	ProgressCountUpdater(MoveFilesTask moveFilesTask) {
	    task = moveFilesTask;
	}

	@Override
	public void run()
	{
	    task.countText.setText(task.currentIndex + "/" + task.totalCount);
	}
	
}
