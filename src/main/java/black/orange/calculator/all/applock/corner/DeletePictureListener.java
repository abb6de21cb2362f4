/*
 * Confirms deleting the picture at the viewer's current index. A DeletePictureTask is started for
 * that image, and the dialog is dismissed at once while the task runs.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class DeletePictureListener implements View.OnClickListener {
    final Rider_ImageViewerActivity activity;
    
    private final Dialog dialog;
    
    DeletePictureListener(Rider_ImageViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        new DeletePictureTask(activity, Rider_ImageViewerActivity.images.get(activity.currentIndex)).execute();
        dialog.dismiss();
    }
}
