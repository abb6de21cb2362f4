package black.orange.calculator.all.applock.corner.b;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import app.gallery.FolderItem;

import java.io.File;

/**
 * Deletes a folder tree or a single file in the background. A progress dialog that cannot be
 * cancelled stays up meanwhile.
 */
public class DeleteFolderTask extends AsyncTask<Void, Void, Void> {

	final GalleryFragment owner;
	ProgressDialog progressDialog;
	FolderItem folder;
	
	public DeleteFolderTask(GalleryFragment owner,FolderItem deleteFolder) {
		this.owner = owner;
		this.folder = deleteFolder;
	}

	/**
	 * Works depth-first, so a subdirectory's contents are deleted before the subdirectory itself.
	 * Only plain files are also removed from the database by name.
	 */
	private void deleteRecursively(File folder) {
		File[] files = folder.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				deleteRecursively(file);
				file.delete();
				continue;
			}
			else {
				file.delete();
				owner.database.deleteFile(file.getName());
			}

		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		File directory = new File(folder.path);
		// A plain file also has its database entry removed. The item leaves the shared list in
		// onPostExecute, on the UI thread.
		if (directory.isDirectory()) {
			deleteRecursively(directory);
			directory.delete();
		} else {
			directory.delete();
			owner.database.deleteFile(directory.getName());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Any exception raised here is ignored, so the task still finishes normally.
		try {
			GalleryFragment.items.remove(folder);
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			owner.adapter.notifyDataSetChanged();
			owner.refreshView();
		} catch (Exception e) {
		}
		super.onPostExecute(result);
	}
	@Override
	protected void onPreExecute() {
		// From Lollipop on, the dialog uses the Material alert theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			progressDialog=new ProgressDialog(owner.getActivity(),android.R.style.Theme_Material_Dialog_Alert);
		else
			progressDialog=new ProgressDialog(owner.getActivity());
		progressDialog.setTitle("Deleting");
		progressDialog.setMessage("please wait..");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
		super.onPreExecute();
	}
}
