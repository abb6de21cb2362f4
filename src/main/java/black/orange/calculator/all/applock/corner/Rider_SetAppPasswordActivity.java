package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.media.SoundPool;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A keypad that sets a new code.
 */
public class Rider_SetAppPasswordActivity extends Activity {
    // TODO [J]
    String enteredPassword;
    TextView passwordField;
    ViewGroup dotsContainer;
    SoundPool soundPool;
    int clickSoundId;
    float volume;
    boolean soundEnabled;
    boolean soundLoaded;

    void onDigitAdded() {
    }

    void onDigitRemoved() {
    }

    void submitPassword() {
    }
}
