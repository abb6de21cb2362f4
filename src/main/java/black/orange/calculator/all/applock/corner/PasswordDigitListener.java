/*
 * Handles keypad digit taps on the set-password screen. Each tap appends the digit that matches
 * the tapped view's id to the activity's entered password and copies the whole string into the
 * password field. It then plays a click sound if that is allowed and calls onDigitAdded. The
 * entered password is shared with the backspace, clear and submit listeners, which read or reset
 * the same fields.
 */
package black.orange.calculator.all.applock.corner;

import android.view.View;

class PasswordDigitListener implements View.OnClickListener {

    final Rider_SetAppPasswordActivity activity;

    PasswordDigitListener(Rider_SetAppPasswordActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Ten view ids map to the digits 0 to 9; for example, tapping rl7 after "12" gives "127".
        // An unmatched id appends nothing but still plays the sound and calls onDigitAdded.
        switch (view.getId()) {
            case R.id.rl1:
                activity.enteredPassword += "1";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl2:
                activity.enteredPassword += "2";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl3:
                activity.enteredPassword += "3";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl4:
                activity.enteredPassword += "4";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl5:
                activity.enteredPassword += "5";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl6:
                activity.enteredPassword += "6";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl7:
                activity.enteredPassword += "7";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl8:
                activity.enteredPassword += "8";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl9:
                activity.enteredPassword += "9";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
            case R.id.rl0:
                activity.enteredPassword += "0";
                activity.passwordField.setText(this.activity.enteredPassword);
                break;
        }
        // The sound plays only after the load listener has set soundLoaded and while sound is
        // enabled. It uses priority 1, no loop and normal rate 1.0.
        if (activity.soundLoaded && activity.soundEnabled) {
            activity.soundPool.play(activity.clickSoundId, activity.volume, activity.volume, 1, 0, 1.0f);
        }
        activity.onDigitAdded();
    }
}
