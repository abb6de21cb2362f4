/*
 * Confirms a deletion from FolderFragment.showDeleteDialog. It starts a DeleteFilesTask for the
 * folder at the stored grid position, then closes the dialog.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final int position;
    private final Dialog dialog;

    DeleteClickListener(FolderFragment folderFragment, int position, Dialog dialog) {

        this.folderFragment = folderFragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up at tap time, not when the dialog opened, so position must still
        // index FolderFragment.items.
        DeleteFilesTask task = new DeleteFilesTask(folderFragment, FolderFragment.items.get(position));
        task.execute();
        dialog.dismiss();
    }
}
