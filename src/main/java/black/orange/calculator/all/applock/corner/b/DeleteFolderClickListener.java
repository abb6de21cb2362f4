/*
 * On click, starts a DeleteFolderTask for the FolderItem at the stored position in
 * GalleryFragment.items and then dismisses the dialog. The item is fetched at click time, so the
 * position must still match the list.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

import app.gallery.FolderItem;

class DeleteFolderClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final int position;
	final GalleryFragment owner;

	DeleteFolderClickListener(GalleryFragment owner,int position,Dialog dialog) {
		this.owner = owner;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new DeleteFolderTask(owner,(FolderItem)GalleryFragment.items.get(position)).execute();
		dialog.dismiss();
	}
}
