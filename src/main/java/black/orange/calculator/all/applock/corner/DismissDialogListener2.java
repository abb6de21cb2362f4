/*
 * Dismisses the given dialog on click and does nothing else; the calculator activity is kept in a
 * field but the click does not use it.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final Rider_CalculatorActivity activity;
    
    DismissDialogListener2(Rider_CalculatorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
