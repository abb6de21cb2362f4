/*
 * Runs on the UI thread before each file is unhidden. It shows "current/total" in the count view
 * and records the file's size in whole megabytes.
 */
package black.orange.calculator.all.applock.corner;

import java.io.File;

class UpdateCountRunnable implements Runnable
{
	final UnhideTask task;
	private final File file;
	
	UpdateCountRunnable(UnhideTask unhideTask, File file){
		task=unhideTask;
		this.file=file;
	}
	
	public void run()
	{
		// 1048576 is 2^20, and integer division floors, so 3,500,000 bytes gives 3.
		task.fileSizeMb = this.file.length() / 1048576L;
		task.countView.setText((task.currentIndex)+"/"+task.totalCount);
	}
	
}
