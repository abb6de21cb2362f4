/*
 * Removes the last entered password digit, then lets the activity react.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class BackspaceListener implements View.OnClickListener {

    final Rider_SetAppPasswordActivity activity;

    BackspaceListener(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The regex .$ matches only the final character, so "1234" becomes "123" and an empty
        // string stays empty.
        activity.enteredPassword = activity.enteredPassword.replaceFirst(".$", "");
        activity.onDigitRemoved();
    }
}
