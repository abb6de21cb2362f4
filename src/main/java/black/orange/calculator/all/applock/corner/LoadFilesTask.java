/*
 * Lists a folder in the background and builds the album grid from it. loadFiles adds one ImageItem
 * per entry to activity.items off the UI thread. showGrid then sorts the items newest first,
 * creates the ImageAdapter, makes the activity the selection, click and long-click listener, and
 * refreshes the views. The grid exists only after showGrid runs, so activity.adapter is unset
 * until the task ends.
 */
package black.orange.calculator.all.applock.corner;

import android.os.AsyncTask;
import android.widget.GridView;

import app.gallery.ImageAdapter;
import app.gallery.ImageItem;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

class LoadFilesTask extends AsyncTask{
	final Rider_AlbumViewerActivity activity;
	private final File folder;
	
	LoadFilesTask(Rider_AlbumViewerActivity albumViewerActivity, File imageFolder){
		activity=albumViewerActivity;
		this.folder = imageFolder;
	}
	protected Void loadFiles(Void... params) {
		// Appends to activity.items without clearing it first. A missing or unreadable folder
		// lists as null and leaves the grid empty.
		File[] files = folder.listFiles();
		if (files == null) return null;
		// listFiles also returns subfolders, and each of them becomes an item too.
		for (File file : files) {
			activity.items.add(new ImageItem(file.getAbsolutePath()));
		}
		return null;
	}
	protected void showGrid(Void result) {
		// The grid shows the newest files first (listFiles has no order of its own).
		Collections.sort(this.activity.items, new Comparator<ImageItem>() {
			@Override
			public int compare(ImageItem a, ImageItem b) {
				// b comes before a, so the order is descending: files modified at 100 and 200 show
				// the 200 one first. A file gone since listing reports 0 and sorts last.
				return Long.compare(new File(b.path).lastModified(), new File(a.path).lastModified());
			}
		});
		this.activity.gridView = (GridView) this.activity.findViewById(R.id.gridView1);
		this.activity.adapter = new ImageAdapter(this.activity, this.activity.items, activity.isVideo);
		this.activity.adapter.setSelectionListener(this.activity);
		this.activity.gridView.setAdapter(this.activity.adapter);
		this.activity.gridView.setOnItemClickListener(this.activity);
		this.activity.gridView.setOnItemLongClickListener(this.activity);
		activity.updateViews();
		super.onPostExecute(result);
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadFiles((Void[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		showGrid((Void)result);
	}
}
