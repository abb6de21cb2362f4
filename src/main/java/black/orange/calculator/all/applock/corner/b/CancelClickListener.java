/*
 * Closes the dialog opened by FolderFragment.showDeleteDialog when its cancel area is tapped. The
 * folder and the shared list are left untouched.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final Dialog dialog;

    CancelClickListener(FolderFragment folderFragment, Dialog dialog) {

        this.folderFragment = folderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
