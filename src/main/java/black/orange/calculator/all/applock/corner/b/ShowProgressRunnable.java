/*
 * Writes export progress into the task's count text as copied/total, for example "3/10".
 */
package black.orange.calculator.all.applock.corner.b;

class ShowProgressRunnable implements Runnable {
	final ExportFilesTask task;

	ShowProgressRunnable(ExportFilesTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.countText.setText(task.copiedCount+"/" + task.fileCount);
	}
}
