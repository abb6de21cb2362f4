/*
 * Shows a long toast saying the unhide failed. UnhidePictureTask posts it from its background work
 * to the UI thread, where toasts can be shown.
 */
package black.orange.calculator.all.applock.corner;

import android.widget.Toast;

class UnhideFailedToast2 implements Runnable {
    final UnhidePictureTask task;
    
    UnhideFailedToast2(UnhidePictureTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(),
                "Error ,File Unhide Failed..", Toast.LENGTH_LONG).show();
    }
}
