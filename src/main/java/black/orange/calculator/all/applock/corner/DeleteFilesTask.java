/*
 * Deletes the files behind the given gallery items in the background and then takes the album
 * screen out of edit mode. Each file removed from disk also loses its mediaDatabase entry, found
 * by file name. When the task ends, the deleted items leave activity.items, the views refresh, the
 * selection clears and the default menu group replaces the edit group.
 */
package black.orange.calculator.all.applock.corner;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.gallery.ImageItem;

import java.io.File;
import java.util.ArrayList;

class DeleteFilesTask extends AsyncTask{
	ArrayList files;
	// the deleted items, taken out of the grid's list on the UI thread when the task ends
	ArrayList deleted = new ArrayList();
	ProgressDialog progressDialog;
	final Rider_AlbumViewerActivity activity;
	
	public DeleteFilesTask(Rider_AlbumViewerActivity activity, ArrayList files){
    	this.activity=activity;
       	this.files=files;
    }
	
	/**
	 * i counts attempts, not successes, so the bar always reaches files.size(). With 4 items and
	 * one failed delete, it ends at 4/4 while 3 items are removed.
	 */
	protected Void deleteFiles(Void... params) {
		int i = 0;
		for (ImageItem item : (ArrayList<ImageItem>)files) {
			File file = new File(item.path);
			// Only files that were really deleted leave items and mediaDatabase; the rest stay in the
			// grid.
			if (file.delete()) {
				deleted.add(item);
				activity.mediaDatabase.deleteFile(file.getName());
			}
			i=i+1;
			publishProgress(new Integer[]{i});
		}
		return null;
	}
	
	/**
	 * Any exception in these UI steps is swallowed, and the steps after the one that threw are
	 * skipped.
	 */
	protected void finishDelete(Void result) {
		try {
			if(progressDialog!=null && progressDialog.isShowing())
				progressDialog.dismiss();
			this.activity.items.removeAll(deleted);
			this.activity.editMode = false;
			this.activity.updateViews();
			this.activity.adapter.clearSelection();
			this.activity.menu.setGroupVisible(R.id.defaultMenu, true);
			this.activity.menu.setGroupVisible(R.id.editedMenu, false);
		} catch(Exception e) {}
		super.onPostExecute(result);
	}
	
	protected void updateProgress(Integer... params) {
		progressDialog.setProgress(params[0]);
		super.onProgressUpdate(params);
	}
	@Override
	protected Object doInBackground(Object... params) {
		return deleteFiles((Void[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		finishDelete((Void)result);
	}
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setTitle("Deleting");
		progressDialog.setMessage("Deleting files...");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
		// The maximum is the number of items, matching the per-item count sent by deleteFiles.
		progressDialog.setMax(files.size());
		super.onPreExecute();
	}
	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[])values);
	}
}
