package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;

/**
 * Sets the restore destination from the tapped folder, then unhides the selected items there.
 */
class FolderPickListener implements AdapterView.OnItemClickListener {
	final Rider_AlbumViewerActivity activity;
	private final Dialog dialog;
	private final ArrayList folderPaths;
	private final ArrayList selectedItems;
	
	FolderPickListener(Rider_AlbumViewerActivity albumViewerActivity, Dialog dialog, ArrayList folderPaths, ArrayList selectedItems){
		activity=albumViewerActivity;
		this.dialog=dialog;
		this.folderPaths=folderPaths;
		this.selectedItems=selectedItems;
	}
	public void onItemClick(AdapterView adapterView, View view, int position, long id) 
	{
		dialog.dismiss();
		// position indexes folderPaths directly, so the list must match the dialog rows one to
		// one.
		CalcUtils.restorePath = (String)folderPaths.get(position);

		// A null entry selects the default folder, named after the app, under external storage.
		if (CalcUtils.restorePath==null)
			CalcUtils.restorePath = Environment.getExternalStorageDirectory()+"/"+this.activity.getResources().getString(R.string.app_name);
		File file = new File(CalcUtils.restorePath);
		// Created before picking so the restore target exists.
		if (!file.exists())
			file.mkdirs();
		this.activity.unhideItems(selectedItems);
		
	}

}
