package black.orange.calculator.all.applock.corner.b;

import android.widget.Toast;

class UnhideFailedToast implements Runnable {
    final MoveFilesTask task;

    UnhideFailedToast(MoveFilesTask moveFilesTask) {
        this.task = moveFilesTask;
    }

    /**
     * Long toast on the application context when a file unhide fails.
     */
    public void run() {
        Toast.makeText(this.task.folderFragment.getActivity().getApplicationContext(), "Error ,File Unhide Failed..", Toast.LENGTH_LONG).show();
    }
}
