package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.ArrayList;

/**
 * Sets the restore destination from the tapped folder, then starts the file picker.
 */
class FolderPickListener implements AdapterView.OnItemClickListener {
	final Rider_AlbumViewerActivity activity;
	private final Dialog dialog;
	private final ArrayList folderNames;
	private final ArrayList onPicked;
	
	FolderPickListener(Rider_AlbumViewerActivity albumViewerActivity, Dialog pickFromDialog, ArrayList when_folder_clicked_listener_dir_names, ArrayList clickListener){
		activity=albumViewerActivity;
		dialog=pickFromDialog;
		folderNames=when_folder_clicked_listener_dir_names;
		onPicked=clickListener;
	}
	public void onItemClick(AdapterView adapterView, View arg1, int position, long arg3) 
	{
		dialog.dismiss();
		// position indexes folderNames directly, so the list must match the dialog rows one to
		// one.
		CalcUtils.restorePath = (String)folderNames.get(position);

		// A null entry selects the default folder, named after the app, under external storage.
		if (CalcUtils.restorePath==null)
			CalcUtils.restorePath = Environment.getExternalStorageDirectory()+"/"+this.activity.getResources().getString(R.string.app_name);
		File file = new File(CalcUtils.restorePath);
		// Created before picking so the restore target exists.
		if (!file.exists())
			file.mkdirs();
		this.activity.performFileSearch(onPicked);
		
	}

}
