/*
 * Passes the confirm click to the viewer's onUnhideConfirmed before closing the dialog, so that
 * work begins while the dialog is still on screen.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final Rider_ImageViewerActivity activity;
    
    private final Dialog dialog;
    
    OptionClickListener(Rider_ImageViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.activity.onUnhideConfirmed();
        this.dialog.dismiss();
    }
}
