/*
 * Handles the confirm click for deleting the intruder photo on the expand screen. Its record is
 * removed from the store and its file deleted. The item at the activity's position leaves the
 * intruder list, then the screen closes and the dialog is dismissed.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import black.orange.calculator.all.applock.corner.cache.IntruderRecordStore;

class DeleteIntruderPhotoListener implements View.OnClickListener {
    private final Dialog dialog;
    final Rider_ExpandIntruderActivity activity;
    DeleteIntruderPhotoListener(Rider_ExpandIntruderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        
        IntruderRecordStore store = new IntruderRecordStore(
                activity.getApplicationContext());
        store.removeRecord(activity.photoPath);
        File file = new File(activity.photoPath);
        file.delete();
        // Rider_AppIntruderActivity.instance must be non-null here, and position must index its
        // list.
        Rider_AppIntruderActivity.instance.removeItem(activity.position);
        
        activity.finish();
        dialog.dismiss();
        
    }
}
