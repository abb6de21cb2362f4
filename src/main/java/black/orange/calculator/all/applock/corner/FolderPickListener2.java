/*
 * Handles the choice of a destination folder before a picture is unhidden. The dialog closes, the
 * chosen path goes into the shared CalcUtils.targetFolder, and the folder is created if missing.
 * An UnhidePictureTask is then started for the item.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;

import app.gallery.ImageItem;

class FolderPickListener2 implements AdapterView.OnItemClickListener {
    private final ImageItem item;
    private final Dialog dialog;
    private final ArrayList folders;
    final Rider_ImageViewerActivity activity;
    FolderPickListener2(Rider_ImageViewerActivity activity, Dialog dialog, ArrayList folders, ImageItem item) {
        this.activity = activity;
        this.dialog = dialog;
        this.folders = folders;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        dialog.dismiss();
        // folders holds path strings. A null entry falls back to a folder named after the app at
        // the external storage root.
        CalcUtils.targetFolder = (String)folders.get(position);
        if (CalcUtils.targetFolder == null)
        {
            CalcUtils.targetFolder = Environment.getExternalStorageDirectory()+"/"+activity.getResources().getString(R.string.app_name);
        }
        File finalDir = new File(CalcUtils.targetFolder);
        if (!finalDir.exists())
        {
            finalDir.mkdirs();
        }
        // The task reads CalcUtils.targetFolder when it moves the file, so the folder must be set
        // before execute.
        try {
            new UnhidePictureTask(activity, item).execute();
        }catch (Exception e){

        }
    }
}
