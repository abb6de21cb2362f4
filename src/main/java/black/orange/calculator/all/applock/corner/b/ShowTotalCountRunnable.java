/*
 * Sets the task's count text to "1/" followed by its file count, for example "1/10".
 */
package black.orange.calculator.all.applock.corner.b;

class ShowTotalCountRunnable implements Runnable {

	final ExportFilesTask task;

	ShowTotalCountRunnable(ExportFilesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.countText.setText("1/" + task.fileCount);
	}
}
