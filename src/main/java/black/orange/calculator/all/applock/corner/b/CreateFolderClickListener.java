/*
 * Creates a folder under the gallery's folderPath from the typed name, with its first letter
 * upper-cased. On success the dialog closes, a FolderItem is appended to the shared
 * GalleryFragment.items, the empty-state text and add button are hidden, and the adapter redraws.
 * On failure a toast explains why and the dialog stays open.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.CalcUtils;

import java.io.File;

class CreateFolderClickListener implements View.OnClickListener {
	private final EditText nameInput;
	private final Dialog dialog;
	final GalleryFragment owner;

	CreateFolderClickListener( GalleryFragment owner,EditText nameInput, Dialog dialog) {
		this.owner = owner;
		this.nameInput = nameInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String name = nameInput.getText().toString();
		// Blank names are refused, but the untrimmed name is used, so "photos" becomes the folder
		// "Photos".
		if (name.trim().length() > 0) {
			File newFolder = new File(owner.folderPath
					+ "/"
					+ (Character.toString(name.charAt(0)).toUpperCase() + name
							.substring(1)));
			if (newFolder.exists()) {
                CalcUtils.showToast(owner.context, "Error!! Directory already exists.");
			} else if (!newFolder.mkdirs()) {
                CalcUtils.showToast(owner.context, "Error!! Directory not created.");
			} else {
                dialog.dismiss();
				GalleryFragment.items.add(new FolderItem(
						newFolder.getAbsolutePath(), newFolder.getName()));
				owner.loadingText.setVisibility(View.GONE);
				owner.addFolderButton.setVisibility(View.GONE);
				owner.adapter.notifyDataSetChanged();
			}
		} else {
            CalcUtils.showToast(owner.context, "Please Enter Folder Name");
		}
	}
}
