/*
 * Renames a gallery folder within its parent directory to the typed name. On success it updates
 * the shared FolderItem's name and path in place, closes the dialog and redraws the adapter. An
 * empty name, an existing target or a failed rename shows a toast instead.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.CalcUtils;

import java.io.File;

class RenameFolderClickListener implements View.OnClickListener {
	final GalleryFragment owner;
	private final EditText nameInput;
	private final File folder;
	private final FolderItem item;
	private final String oldName;
	private final Dialog dialog;

	RenameFolderClickListener(GalleryFragment owner,EditText nameInput, File folder, FolderItem item, String oldName, Dialog dialog) {
		this.owner = owner;
		this.nameInput = nameInput;
		this.folder = folder;
		this.item = item;
		this.oldName = oldName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String newName = nameInput.getText().toString();
		// Only the empty string is refused; unlike folder creation, the name is neither trimmed
		// nor capitalised.
		if (newName.length() > 0) {
			File newFile = new File(folder.getParentFile(), newName);
			// If the target already exists or the rename fails, the dialog stays open so another
			// name can be tried.
			if (newFile.exists()) {
				CalcUtils.showToast(owner.getActivity(), "same name already exists. try another name");
			} else if (!folder.renameTo(newFile)) {
				CalcUtils.showToast(owner.getActivity(), "could not rename. try another name");
			} else {
				folder.delete();
				// The item is updated in place, so its place in GalleryFragment.items and in the
				// grid stays the same.
				item.name = newName;
				item.path = newFile.getAbsolutePath();
				dialog.dismiss();
				owner.adapter.notifyDataSetChanged();
			}
		} else {
            CalcUtils.showToast(owner.context, "Enter Some name first.");
		}
	}
}
