/*
 * Click listener that keeps a GalleryFragment and, on any click, opens that fragment's
 * create-folder dialog.
 */
package black.orange.calculator.all.applock.corner.b;

import android.view.View;

class AddFolderButtonListener implements View.OnClickListener {
    final GalleryFragment fragment;

    AddFolderButtonListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    public void onClick(View view) {
        this.fragment.showCreateDialog();
    }
}
