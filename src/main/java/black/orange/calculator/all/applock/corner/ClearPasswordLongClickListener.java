/*
 * On a long press, clears the typed password text, the entered password and all indicator dots,
 * keeping the three in step.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class ClearPasswordLongClickListener implements View.OnLongClickListener {

    final Rider_SetAppPasswordActivity activity;

    ClearPasswordLongClickListener(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View view) {
        activity.passwordField.setText("");
        activity.enteredPassword = "";
        activity.dotsContainer.removeAllViews();
        // Returning false leaves the long press unconsumed, so the view's normal click can still
        // fire.
        return false;
    }
}
