/*
 * Lists the vault folder in the background for FileListLoader. onPreExecute signals the start,
 * doInBackground fills the shared static loadedFiles, and onPostExecute hands that list to the
 * callback on the UI thread.
 */
package com.galsania.processes;

import android.os.AsyncTask;

import black.orange.calculator.all.applock.corner.CalcUtils;
import com.ixleza.ListLoadCallback;

class FileListTask extends AsyncTask<Void, Void, Void> {

	final FileListLoader loader;
	private final ListLoadCallback callback;

	FileListTask(FileListLoader loader, ListLoadCallback callback) {
		this.loader = loader;
		this.callback = callback;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Fall back to the internal vault folder when no usable path is set
		if (CalcUtils.vaultPath == null || CalcUtils.vaultPath.length() < 5)
			CalcUtils.vaultPath = loader.context.getFilesDir()
					+ "/calculatorlockvoult";
		// A new list object replaces the static one, so a list already handed to a callback keeps
		// its contents.
		FileListLoader.loadedFiles = loader.listFolderItems(CalcUtils.vaultPath);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		callback.onLoadFinish(FileListLoader.loadedFiles);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onLoadStart();
	}

}
