/*
 * Sets the move task's count label to 1/fileCount, for example 1/10, whatever the copied count is.
 */
package black.orange.calculator.all.applock.corner.b;

class SinglePageLabelUpdater implements Runnable {
    final MoveFilesTask task;

    SinglePageLabelUpdater(MoveFilesTask moveFilesTask) {
        this.task = moveFilesTask;
    }

    public void run() {
        this.task.countText.setText("1/" + this.task.fileCount);
    }
}
