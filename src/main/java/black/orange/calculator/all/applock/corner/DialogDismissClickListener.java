/*
 * Closes the dialog given at construction whenever the view this listener is set on is clicked,
 * whatever that view is.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    private final Dialog dialog;

    DialogDismissClickListener(final Rider_AlbumViewerActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
