/*
 * Runs a two-step entry of a new code on a custom keypad. The digit, backspace, OK and exit rows
 * each get a listener object handed this activity, and the display updates go through
 * onDigitAdded, onDigitRemoved and submitPassword. The text field holds the typed code, and the
 * dots container draws one dot per digit. submitPassword keeps the first entry in firstPassword;
 * the second entry either saves the code to the default shared preferences or sends the user back
 * to the first step. A SoundPool loads a click sound at creation, at a volume derived from the
 * ring stream.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A keypad that sets a new code: typed once, then again to confirm; a match is stored as the code.
 */
public class Rider_SetAppPasswordActivity extends Activity {
    /**
     * The digits typed so far; every submit clears it.
     */
    String enteredPassword = "";
    TextView passwordField;
    ViewGroup dotsContainer;
    SoundPool soundPool;
    int clickSoundId;
    float volume;
    boolean soundEnabled;
    boolean soundLoaded;
    private TextView titleText;
    /**
     * null means the first entry is being typed. Any non-null value, even an empty string, means
     * the confirmation is being typed.
     */
    private String firstPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_set_pwd);
        titleText = (TextView) findViewById(R.id.tvTitle);
        passwordField = (TextView) findViewById(R.id.editText1);
        dotsContainer = (ViewGroup) findViewById(R.id.ll_dots);
        PasswordDigitListener digitListener = new PasswordDigitListener(this);
        for (int key : new int[]{R.id.rl0, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9}) {
            findViewById(key).setOnClickListener(digitListener);
        }
        View backspace = findViewById(R.id.imageButton1);
        backspace.setOnClickListener(new BackspaceListener(this));
        backspace.setOnLongClickListener(new ClearPasswordLongClickListener(this));
        findViewById(R.id.rlOk).setOnClickListener(new PasswordSubmitListener(this));
        findViewById(R.id.rlExit).setOnClickListener(new BackPressListener(this));
        // The key sound defaults to on, the same default the settings screen uses for sound_flag.
        soundEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("sound_flag", true);
        // Up to six click sounds can play at once, so quick taps overlap instead of cutting each
        // other off.
        soundPool = new SoundPool.Builder().setMaxStreams(6).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
        clickSoundId = soundPool.load(this, R.raw.rider_click, 1);
        // Casting the first operand makes the division floating point: ring level 5 of a maximum 7
        // gives 5/7/2 ≈ 0.36, where integer division would give 0.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // half of the ring volume, as on the calculator
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) / 2.0f;
    }

    void onDigitAdded() {
        ImageView dot = new ImageView(this);
        dot.setImageResource(R.drawable.rider_round_icon);
        dotsContainer.addView(dot);
        // Each new dot plays its insert animation once it is in the container.
        dot.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dot_insert));
    }

    void onDigitRemoved() {
        passwordField.setText(enteredPassword);
        // The guard stops a backspace on an empty code from trying to remove a dot that is not
        // there.
        if (dotsContainer.getChildCount() > 0) {
            dotsContainer.removeViewAt(dotsContainer.getChildCount() - 1);
        }
    }

    void submitPassword() {
        // The code is read from the visible field, not from enteredPassword, and both are cleared
        // before the comparison.
        String code = passwordField.getText().toString();
        enteredPassword = "";
        passwordField.setText("");
        if (firstPassword == null) {
            firstPassword = code;
            dotsContainer.removeAllViews();
            titleText.setText("Confirm Password");
        } else if (firstPassword.equals(code)) {
            // commit writes synchronously, so the new code is stored before finish closes the
            // screen.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("password", code).commit();
            Toast.makeText(getApplicationContext(), "Password changed", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // start again from the first entry; the dots shake, then go
            firstPassword = null;
            // The title returns to the first step's wording, and because firstPassword is null the
            // next OK is taken as a new first entry.
            titleText.setText("Enter New Password");
            Toast.makeText(getApplicationContext(), "Password did not matched.\nTry again", Toast.LENGTH_SHORT).show();
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            shake.setAnimationListener(new ClearViewsOnAnimationEnd(this));
            dotsContainer.startAnimation(shake);
        }
    }
}
