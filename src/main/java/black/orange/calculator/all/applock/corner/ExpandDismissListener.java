/*
 * Closes the given dialog when clicked and leaves the intruder photo and the expand screen
 * unchanged; the stored activity reference is not read.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class ExpandDismissListener implements View.OnClickListener {
    
    private final Dialog dialog;
    final Rider_ExpandIntruderActivity activity;
        ExpandDismissListener(Rider_ExpandIntruderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        
        dialog.dismiss();
    }
    
}
