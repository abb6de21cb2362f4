/*
 * Reads the folders under the owner's folderPath into the shared GalleryFragment.items on a
 * background thread. Back on the UI thread, it builds a new FolderAdapter over that list and shows
 * the grid. An empty list shows the add-videos text and an add-folder button wired to the owner;
 * otherwise both are hidden. refreshView runs in either case.
 */
package black.orange.calculator.all.applock.corner.b;

import android.os.AsyncTask;
import android.view.View;

import app.gallery.FolderAdapter;
import black.orange.calculator.all.applock.corner.R;

class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
	final GalleryFragment owner;

	LoadFoldersTask(GalleryFragment owner) {
		this.owner = owner;
	}

	@Override
	protected Void doInBackground(Void... params) {
		GalleryFragment.items = owner.getFolderItems(owner.folderPath);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		owner.adapter = new FolderAdapter(owner.context, GalleryFragment.items,true);
		owner.gridView.setVisibility(View.VISIBLE);
		owner.gridView.setAdapter(owner.adapter);
		if (GalleryFragment.items.size() > 0) {
			owner.loadingText.setVisibility(View.GONE);
			owner.addFolderButton.setVisibility(View.GONE);
		} else {
			owner.loadingText.setVisibility(View.VISIBLE);
			owner.loadingText.setText(owner.getResources().getString(R.string.rider_add_videos_string));
			owner.addFolderButton.setVisibility(View.VISIBLE);
			owner.addFolderButton.setOnClickListener(owner);
		}
		owner.refreshView();
		super.onPostExecute(result);
	}
}
