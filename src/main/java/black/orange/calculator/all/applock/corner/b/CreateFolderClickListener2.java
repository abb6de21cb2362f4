/*
 * Creates a folder under the fragment's vault path from the name typed in the create dialog. On
 * success it appends the folder to the shared items list, hides the empty-state views and
 * refreshes the grid.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.gallery.FolderItem;
import black.orange.calculator.all.applock.corner.AppUtils;

import java.io.File;

class CreateFolderClickListener2 implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final EditText nameInput;
    private final Dialog dialog;

    CreateFolderClickListener2(FolderFragment folderFragment, EditText nameInput, Dialog dialog) {

        this.folderFragment = folderFragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString();

        // A name made only of spaces counts as empty. Any other name is used untrimmed, exactly as
        // typed.
        if (name.trim().length() > 0) {
            // Only the first character is upper-cased, so typing "holiday" creates
            // folderPath/Holiday. Typing "Holiday" therefore targets the same folder and gets the
            // "already exists" toast.
            File folder = new File(folderFragment.folderPath + "/" + Character.toString(name.charAt(0)).toUpperCase() + name.substring(1));
            if (folder.exists())
                AppUtils.showToast(folderFragment.context, "Error!! Folder already exists.");
            else if (!folder.mkdirs())
                AppUtils.showToast(folderFragment.context, "Error!! Folder not created.");
            else {
                // On any failure above, the dialog stays open so another name can be tried. Here
                // it closes, and the empty-state views are hidden because the list now has at
                // least one entry.
                dialog.dismiss();
                FolderItem item = new FolderItem(folder.getAbsolutePath(), folder.getName());
                FolderFragment.items.add(item);
                folderFragment.emptyText.setVisibility(View.GONE);
                folderFragment.addButton.setVisibility(View.GONE);
                folderFragment.adapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showToast(folderFragment.context, "Please Enter Some Name");
        }
    }
}
