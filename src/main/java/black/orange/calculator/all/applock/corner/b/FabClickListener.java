/*
 * Opens the create-folder dialog when the floating action button is tapped. This is the same
 * dialog the empty-state add button opens.
 */
package black.orange.calculator.all.applock.corner.b;

import android.view.View;

class FabClickListener implements View.OnClickListener {

    final FolderFragment folderFragment;

    FabClickListener(FolderFragment folderFragment) {

        this.folderFragment = folderFragment;
    }

    @Override
    public void onClick(View v) {
        folderFragment.showCreateFolderDialog();
    }
}
