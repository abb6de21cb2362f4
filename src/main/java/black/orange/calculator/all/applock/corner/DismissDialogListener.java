/*
 * Closes whichever dialog delivered the click, for any button, because the which argument is not
 * checked.
 */
package black.orange.calculator.all.applock.corner;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final Rider_AlbumViewerActivity activity;

    DismissDialogListener(final Rider_AlbumViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
