/*
 * Click handler that only dismisses its dialog; the expand-intruder activity passed in is held,
 * but the click does not touch it.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class ExpandDismissListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final Rider_ExpandIntruderActivity activity;
    ExpandDismissListener2(Rider_ExpandIntruderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
