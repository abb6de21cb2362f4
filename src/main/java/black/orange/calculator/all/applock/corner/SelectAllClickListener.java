/*
 * On any click, only closes the activity's floating menu, passing true; the clicked view is not
 * used.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    SelectAllClickListener(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.floatingMenu.close(true);
    }
}
