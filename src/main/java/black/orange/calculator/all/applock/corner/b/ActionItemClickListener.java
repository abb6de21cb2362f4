/*
 * Handles a tap in the action list that FolderFragment.onItemLongClick opens for a grid folder. It
 * closes that list dialog, then opens the delete, restore or rename dialog for the same folder.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ActionItemClickListener implements AdapterView.OnItemClickListener {

    final FolderFragment folderFragment;
    private final Dialog dialog;
    /**
     * This is the grid position of the long-pressed folder, fixed when the list opened. The
     * onItemClick parameter of the same name is the tapped action row instead.
     */
    private final int position;

    ActionItemClickListener(FolderFragment folderFragment,
                            Dialog dialog,
                            int position) {

        this.folderFragment = folderFragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long index) {
        dialog.dismiss();
        // Cases follow the label order of actionLabels in onItemLongClick.
        switch (position) {
            case 0:
                folderFragment.showDeleteDialog(this.position);
                break;
            case 1:
                folderFragment.showRestoreChooser(this.position);
                break;
            case 2:
                folderFragment.showRenameDialog(this.position);
                break;
        }
    }
}
