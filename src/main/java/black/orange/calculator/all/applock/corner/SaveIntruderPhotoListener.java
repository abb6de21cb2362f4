/*
 * Copies the intruder photo shown on the expand screen into an IntruderSelfie folder under the
 * app's files directory. The folder is created on first use and added to the folder list. A toast
 * then reports the outcome, and the dialog closes.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.b.FolderFragment;

class SaveIntruderPhotoListener implements View.OnClickListener {
    
    private final Dialog dialog;
    final Rider_ExpandIntruderActivity activity;
    
    SaveIntruderPhotoListener(Rider_ExpandIntruderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        File file = new File(activity.getFilesDir()
                + "/calculatorlockvoult/Images1769/IntruderSelfie");
        if (!file.exists()) {
            // mkdir creates only the last level, so the parent folders must already exist. The
            // folder list is updated only while FolderFragment.instance is set.
            file.mkdir();
            if (FolderFragment.instance != null) {
                FolderFragment.instance.addFolder(new FolderItem(activity.getFilesDir()
                        + "/calculatorlockvoult/Images1769/IntruderSelfie", "IntruderSelfie"));
            }
        }
        
        try {
            // The copy keeps the source file name, so saving the same photo twice overwrites the
            // earlier copy.
            FileUtils.copyFile(
                    new File(activity.photoPath),
                    new File(file.getAbsolutePath() + "/"
                            + new File(activity.photoPath).getName()));
            Toast.makeText(activity.getApplicationContext(),
                    "Photo saved.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity.getApplicationContext(),
                    "Sorry can not copy to locker", Toast.LENGTH_SHORT)
                    .show();
        }
        
        dialog.dismiss();
        
    }
}
