/*
 * Any click on the attached view calls showCreateDialog on the stored GalleryFragment; the clicked
 * view itself is ignored.
 */
package black.orange.calculator.all.applock.corner.b;

import android.view.View;

class AddFolderClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    AddFolderClickListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    public void onClick(View view) {
        this.fragment.showCreateDialog();
    }
}
