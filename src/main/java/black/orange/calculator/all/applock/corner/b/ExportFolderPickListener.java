/*
 * Handles a pick from the export-destination list. It closes the dialog, stores the chosen path in
 * the shared CalcUtils.exportPath and makes sure that directory exists. It then starts an
 * ExportFilesTask for the folder at the stored position in GalleryFragment.items.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.CalcUtils;
import black.orange.calculator.all.applock.corner.R;

import java.io.File;
import java.util.ArrayList;

class ExportFolderPickListener implements AdapterView.OnItemClickListener {
	private final Dialog dialog;
	private final ArrayList folderPaths;
	private final int position;
	final GalleryFragment owner;

	ExportFolderPickListener( GalleryFragment owner,Dialog dialog, ArrayList folderPaths, int position) {
		this.owner = owner;
		this.dialog = dialog;
		this.folderPaths = folderPaths;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int optionPosition, long id) {
		dialog.dismiss();
        CalcUtils.exportPath =(String) folderPaths.get(optionPosition);
        // A null entry falls back to a directory named after the app under external storage, for
        // example <external storage>/<app name>.
        if (CalcUtils.exportPath == null) {
            CalcUtils.exportPath = Environment.getExternalStorageDirectory() + "/" + owner.getResources().getString(R.string.app_name);
		}
        File file = new File(CalcUtils.exportPath);
		// The directory is created, along with any missing parents, before the export task starts.
		if (!file.exists()) {
			file.mkdirs();
		}
		new ExportFilesTask( owner,(FolderItem) GalleryFragment.items.get(position)).execute();
	}
}
