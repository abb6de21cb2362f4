/*
 * Closes the create-folder dialog opened by FolderFragment.showCreateFolderDialog when its cancel
 * area is tapped. Nothing is created and the grid is unchanged.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final Dialog dialog;

    CancelDialogListener(FolderFragment folderFragment, Dialog dialog) {

        this.folderFragment = folderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
