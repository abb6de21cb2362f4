/*
 * Closes the rename dialog opened by FolderFragment.showRenameDialog when cancel is tapped, so the
 * folder keeps its current name.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

    final FolderFragment folderFragment;
    private final Dialog dialog;

    DismissClickListener2(FolderFragment folderFragment, Dialog dialog) {

        this.folderFragment = folderFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
