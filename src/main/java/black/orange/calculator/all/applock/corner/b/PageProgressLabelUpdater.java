/*
 * Sets the move task's count label to copiedCount/fileCount, for example 3/10, reading both at run
 * time.
 */
package black.orange.calculator.all.applock.corner.b;

class PageProgressLabelUpdater implements Runnable {
    final    MoveFilesTask task;

    PageProgressLabelUpdater(MoveFilesTask moveFilesTask) {
        this.task = moveFilesTask;
    }

    public void run() {
        this.task.countText.setText(this.task.copiedCount + "/" + this.task.fileCount);
    }
}
