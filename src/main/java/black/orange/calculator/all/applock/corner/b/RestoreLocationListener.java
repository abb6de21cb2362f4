/*
 * Takes the location picked in FolderFragment's restore chooser and stores it in the shared
 * AppUtils.restoreDir, which MoveFilesTask reads. It creates that directory if needed, then starts
 * the move for the folder at the stored grid position.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.AppUtils;

import java.io.File;
import java.util.ArrayList;

class RestoreLocationListener implements AdapterView.OnItemClickListener {

    final FolderFragment folderFragment;
    private final Dialog dialog;
    /**
     * These paths run parallel to the labels shown in the chooser, so locationIndex selects the
     * path of the tapped label.
     */
    private final ArrayList locations;
    private final int position;

    RestoreLocationListener(FolderFragment folderFragment, Dialog dialog, ArrayList locations, int position) {

        this.folderFragment = folderFragment;
        this.dialog = dialog;
        this.locations = locations;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int locationIndex, long id) {
        dialog.dismiss();
        // Set before the task starts, because moveFile maps each file onto this global.
        // MoveFilesTask resets it when done.
        AppUtils.restoreDir = (String) locations.get(locationIndex);
        if (AppUtils.restoreDir == null) {
            AppUtils.restoreDir = Environment.getExternalStorageDirectory() + "/" + folderFragment.getResources().getString(R.string.app_name);
        }
        File folder = new File(AppUtils.restoreDir);
        if (!folder.exists())
            folder.mkdirs();
        new MoveFilesTask(folderFragment, FolderFragment.items.get(position)).execute();
    }
}
