/*
 * Handles the confirm tap of the rename dialog from FolderFragment. It renames the folder on disk,
 * then updates the captured FolderItem in place so the grid shows the new name.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.AppUtils;

import java.io.File;

/**
 * Renames a vault folder within its parent directory. An empty name, an existing target or a
 * failed rename is refused with a toast, and the dialog stays open.
 */
class RenameClickListener implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final EditText nameInput;
    private final File file;
    private final FolderItem item;
    private final Dialog dialog;

    RenameClickListener(FolderFragment folderFragment, EditText nameInput, File file, FolderItem item, Dialog dialog) {
        this.folderFragment = folderFragment;
        this.nameInput = nameInput;
        this.file = file;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String newName = nameInput.getText().toString();
        // Unlike folder creation, the name is neither trimmed nor capitalised here. For example, "
        // trip" is kept with its leading spaces.
        if (newName.length() > 0) {
            // The new folder stays in the same parent, so only the last path segment changes:
            // vault/Images1769/Old becomes vault/Images1769/New.
            File nFile = new File(file.getParentFile(), newName);
            if (nFile.exists())
                AppUtils.showToast(folderFragment.getActivity(), "already exists. choose different name");
            else if (!file.renameTo(nFile))
                AppUtils.showToast(folderFragment.getActivity(), "could not rename. choose different name");
            else {
                file.delete();
                // The item is changed in place, so the shared list and the adapter already hold
                // the new values, and notifyDataSetChanged only redraws.
                item.name = newName;
                item.path = nFile.getAbsolutePath();
                dialog.dismiss();
                folderFragment.adapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showToast(folderFragment.context, "Please Enter Vaule");
        }
    }
}
