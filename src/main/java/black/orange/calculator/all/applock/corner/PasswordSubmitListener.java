/*
 * Checks the typed password's length before handing it to the activity for submission.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;
import android.widget.Toast;

class PasswordSubmitListener implements View.OnClickListener {

    final Rider_SetAppPasswordActivity activity;

    PasswordSubmitListener(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Only lengths 4 through 8 reach submitPassword. For example, 3 digits shows "too short",
        // 9 shows "too long", and 6 is submitted.
        if (this.activity.passwordField.getText().toString().length() < 4) {
            Toast.makeText(activity.getApplicationContext(), "Password too short!", Toast.LENGTH_LONG).show();
        } else if (this.activity.passwordField.getText().toString().length() > 8) {
            Toast.makeText(activity.getApplicationContext(), "Password too long!", Toast.LENGTH_LONG).show();
        } else {
            activity.submitPassword();
        }
    }
}
