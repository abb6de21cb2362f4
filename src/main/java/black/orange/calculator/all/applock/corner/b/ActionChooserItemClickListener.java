/*
 * Handles a tap in the action chooser dialog for one video folder. It closes the dialog and passes
 * the stored folder index to the GalleryFragment method for delete, restore or rename.
 */
package black.orange.calculator.all.applock.corner.b;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Runs the action chosen for a video folder. The parameter position is the row in the action
 * list; this.position is the folder index.
 */
class ActionChooserItemClickListener implements AdapterView.OnItemClickListener {

    final GalleryFragment owner;
    private final Dialog dialog;
    private final int position;

    ActionChooserItemClickListener(GalleryFragment owner, Dialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long index) {
        // The dismiss comes before the switch, so a row outside 0 to 2 still closes the chooser,
        // just without running an action.
        dialog.dismiss();
        // Cases follow the label order of actionLabels in onItemLongClick.
        switch (position) {
            case 0:
                owner.showDeleteDialog(this.position);
                break;
            case 1:
                owner.showRestoreChooser(this.position);
                break;
            case 2:
                owner.showRenameDialog(this.position);
                break;
        }
    }
}
