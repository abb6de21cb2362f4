/*
 * Runs a calculator screen that also acts as the lock for the app's locker. Digit keys append to
 * displayText and show it in display. Operator keys fold the shown number into the shared
 * accumulators total, lastResult and runningValue and record pendingOperator; a different pending
 * operator is finished first through onClickListenerEqual. The equal key opens MainActivity when
 * the shown text matches the stored password, or, while no password of four or more characters is
 * stored, takes a new password twice and saves it. onCreate must run before any handler, since it
 * reads preferences, binds every button and sets up sound, vibration and theme.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.applock.LockDialogs;
import black.orange.calculator.all.applock.corner.applock.MyAppLockService;

import com.material.widget.PaperButton;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Rider_CalculatorActivity extends Activity {

    // Calculator and lock state
    boolean soundLoaded;
    /**
     * True when the stored password is shorter than four characters; it switches the equal key
     * from unlocking to setting a password.
     */
    boolean noPassword;
    /**
     * When true, every digit key compares the display with the password at once, so the '=' press
     * is not needed to unlock.
     */
    boolean instantUnlock;
    boolean vibrationEnabled;
    boolean soundEnabled;
    int unusedId;
    int unusedCount;
    int clickCount = 1;
    /**
     * Zero until the first division after a reset; while zero, a running value of 1 makes the
     * operand the dividend instead of the divisor.
     */
    int divideCount;
    Integer resetCount = 0;
    int unusedIndex = 0;
    int color;
    int statusBarColor;
    /**
     * Request code that onActivityResult matches; results with any other code are ignored there.
     */
    int requestCode = 143;
    /**
     * Holds '+', '-', '*', '/', '=' or ' ' after a reset; '=' means the display shows a finished
     * result, so the next digit clears everything first.
     */
    char pendingOperator;
    // Accumulator / arithmetic state
    float operand;
    /**
     * Sum and difference accumulator; also receives the square root and mirrors every other result
     * so a following '+' continues from it.
     */
    Float total = 0.0F;
    Float lastResult = 1.0F;    // product accumulator, starts at 1 so the first multiplication keeps the operand
    /**
     * Quotient accumulator; the value 1 is read by divide as "no quotient yet" unless divideCount
     * is already set.
     */
    Float runningValue = 1.0F;
    Float unusedNumber;
    String password;
    /**
     * Digits typed since the last operator; empty means no new number, so operator keys reuse the
     * value already shown.
     */
    String displayText = "";
    String pendingText;
    String blankText = "";
    String unusedText;
    String unusedLabel;
    String unusedValue;
    String unusedEntry;
    String operandText;
    String blankLabel = "";
    String blankValue = "";
    String unusedResult;
    String unusedInput;
    String blankEntry = "";
    String blankResult = "";
    String blankInput = "";
    String blankCaption = "";
    String blankNote = "";
    String lastTag;
    String digit1Text;
    String digit2Text;
    String digit3Text;
    String digit4Text;
    String digit5Text;
    String digit6Text;
    String digit7Text;
    String digit8Text;
    String digit9Text;
    EditText display;
    /**
     * Shows the pending expression, the value and operator such as "8 /", above the hidden
     * display.
     */
    TextView tempText;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private KeyStore keyStore;
    private Cipher cipher;
    /**
     * Alias whose key initCipher reads from keyStore.
     */
    private static final String KEY_ALIAS = "example_key";
    private KeyGenerator keyGenerator;
    private KeyguardManager keyguardManager;
    PaperButton button1;
    PaperButton button2;
    PaperButton button3;
    PaperButton button4;
    PaperButton button5;
    PaperButton button6;
    PaperButton button7;
    PaperButton button8;
    PaperButton button9;
    PaperButton button0;
    PaperButton plusButton;
    PaperButton minusButton;
    PaperButton multiplyButton;
    PaperButton divideButton;
    PaperButton equalButton;
    PaperButton rootButton;
    PaperButton deleteButton;
    PaperButton clearButton;
    Vibrator vibrator;
    /**
     * Set in onCreate to half the ring-volume fraction, so it lies between 0 and 0.5.
     */
    float soundVolume;
    SoundPool soundPool;
    int clickSoundId;
    /**
     * First entry in set-password mode; empty until a valid first entry, and kept after a failed
     * confirmation so only the second entry is retried.
     */
    String firstPassword = "";

    // applies the chosen theme colour to the operator buttons, header icons and status bar
    void applyThemeColor(int color) {
        // Only the eight operator and control buttons, their parent layouts and the two header
        // icons get the colour; digit buttons keep their own.
        deleteButton.setColor(color);
        clearButton.setColor(color);
        equalButton.setColor(color);
        rootButton.setColor(color);
        divideButton.setColor(color);
        multiplyButton.setColor(color);
        minusButton.setColor(color);
        plusButton.setColor(color);

        deleteButton.applyColor();
        clearButton.applyColor();
        equalButton.applyColor();
        rootButton.applyColor();
        divideButton.applyColor();
        multiplyButton.applyColor();
        minusButton.applyColor();
        plusButton.applyColor();

        ((RelativeLayout) deleteButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) clearButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) equalButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) rootButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) divideButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) multiplyButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) minusButton.getParent()).setBackgroundColor(color);
        ((RelativeLayout) plusButton.getParent()).setBackgroundColor(color);

        ((ImageView) findViewById(R.id.btnColor)).setColorFilter(color);
        ((ImageView) findViewById(R.id.btnHelp)).setColorFilter(color);

        // The status bar takes the statusBarColor field rather than the parameter, so that field
        // must be updated before this call for the bar to change; the flag is needed for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * With confirmMode false the layout's own title and message stay; true retitles the dialog to
     * ask for the same password again.
     */
    private void showSetPasswordDialog(boolean confirmMode) {
        View dialogView = getLayoutInflater().inflate(R.layout.set_pwd_dialog, null);
        // The translucent no-title theme leaves the calculator visible behind the dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        TextView title = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView description = (TextView) dialogView.findViewById(R.id.tvmsg);
        title.setTypeface(CalcUtils.typeface);
        description.setTypeface(CalcUtils.typeface);
        if (confirmMode) {
            title.setText("Confirm Password");
            description.setText("Enter your password again and press '=' to confirm and Enter into Locker");
        }
        // The dialog's only way out is button1, whose listener receives this activity and the
        // dialog.
        dialogView.findViewById(R.id.button1).setOnClickListener(new DismissDialogListener2(this, dialog));
        dialog.setContentView(dialogView);
        // Not cancelable, so the back key cannot skip password setup.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Finishing here keeps the back key in MainActivity from returning to the calculator.
     */
    private void openMainActivity() {
        Intent startIntent = new Intent(this, MainActivity.class);
        startActivity(startIntent);
        overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
        finish();
    }

    /**
     * Compares the whole display text, so with password "1234" typing 1, 2, 3 and 4 opens the
     * locker on the fourth key; called only by digit keys when instantUnlock is set.
     */
    private void checkPasswordAndOpen() {
        String input = display.getText().toString();
        if (input.equals(password)) {
            openMainActivity();
        }
    }

    /**
     * Vibrates for 50 ms and plays the click at soundVolume on both channels with priority 1, no
     * loop and normal rate; soundLoaded is not checked first.
     */
    private void playClickFeedback() {
        if (vibrationEnabled) vibrator.vibrate(50L);
        if (soundEnabled) soundPool.play(clickSoundId, soundVolume, soundVolume, 1, 0, 1.0f);
    }

    /**
     * Builder-based pool used from API 21 on, with up to six streams sharing the click sound.
     */
    protected void initSoundPool() {
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .setMaxStreams(6)
                .build();
    }

    /**
     * Constructor-based pool for older versions: ten streams on the music stream with quality 0.
     */
    protected void initLegacySoundPool() {
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Returns true once cipher is ready to encrypt with the secret key stored under KEY_ALIAS; any
     * failure loading the store, reading the key or initialising shows a toast and returns false,
     * while a missing algorithm or padding is rethrown unchecked. keyStore must already hold a
     * KeyStore instance.
     */
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            try {
                // load(null) opens the store with no input stream or password.
                keyStore.load(null);
                SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Faile to init cifer", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException("Failed to get Cipher", e2);
        } catch (NoSuchPaddingException e3) {
            throw new RuntimeException("Failed to get Cipher", e3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("isFirstTime", false);
            // commit writes synchronously, so the flag is on disk before the folders are created.
            editor.commit();
            this.password = data.getStringExtra("pass");
            Toast.makeText(this, "Enter or Calculate password to open Locker", Toast.LENGTH_LONG).show();
            LockDialogs.createLockerFolders(this);
        } else if (requestCode == this.requestCode && resultCode != RESULT_OK) {
            Toast.makeText(this, "You have to set password to start Application", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * A first zero sets the entry to "0" instead of appending and skips the instant check; a
     * second zero appends, giving "00".
     */
    public void onClickListener0(View view) {
        playClickFeedback();
        // Reset ignores its view argument, so passing clearButton only starts a fresh number after
        // a finished result.
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        if (!this.displayText.isEmpty()) {
            // The digit appended comes from the button's tag, not from a literal.
            this.lastTag = (String) this.button0.getTag();
            this.displayText += this.lastTag;
            this.display.setText(this.displayText);
            if (instantUnlock) checkPasswordAndOpen();
        } else {
            this.displayText = "0";
            this.display.setText("0");
        }
        this.display.setVisibility(View.VISIBLE);
    }

    /**
     * After '=' the old result is cleared first, so pressing 1 after a result of 42 shows "1"
     * instead of "421".
     */
    public void onClickListener1(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit1Text = (String) this.button1.getTag();
        this.displayText += this.digit1Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    /**
     * Same sequence as the other digit keys, with the digit taken from button2's tag.
     */
    public void onClickListener2(View view) {
        if (vibrationEnabled) vibrator.vibrate(50L);
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        if (this.pendingOperator == '=') {
            onClickListenerEqual(equalButton);
        }
        this.digit2Text = (String) this.button2.getTag();
        this.displayText += this.digit2Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener3(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit3Text = (String) this.button3.getTag();
        this.displayText += this.digit3Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener4(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit4Text = (String) this.button4.getTag();
        this.displayText += this.digit4Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener5(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit5Text = (String) this.button5.getTag();
        this.displayText += this.digit5Text;
        this.display.setText(this.displayText);
        // Here the instant check runs before the display is made visible; openMainActivity
        // finishes the activity either way.
        if (instantUnlock) checkPasswordAndOpen();
        this.display.setVisibility(View.VISIBLE);
    }

    public void onClickListener6(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit6Text = (String) this.button6.getTag();
        this.displayText += this.digit6Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener7(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit7Text = (String) this.button7.getTag();
        this.displayText += this.digit7Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener8(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit8Text = (String) this.button8.getTag();
        this.displayText += this.digit8Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    public void onClickListener9(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        this.digit9Text = (String) this.button9.getTag();
        this.displayText += this.digit9Text;
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
        if (instantUnlock) checkPasswordAndOpen();
    }

    /**
     * Any pending '+', '-' or '*' is completed through the equal handler first; each operator
     * handler skips its own symbol, which stops the equal handler from calling back into the same
     * key in a loop.
     */
    public void onClickListenerDivide(View view) {
        playClickFeedback();
        if (this.pendingOperator == '+') {
            onClickListenerEqual(this.plusButton);
        } else if (this.pendingOperator == '-') {
            onClickListenerEqual(this.minusButton);
        } else if (this.pendingOperator == '*') {
            onClickListenerEqual(this.multiplyButton);
        }
        this.pendingOperator = '/';
        this.operandText = this.display.getText().toString();
        try {
            this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
            // A parse failure, for example a display holding only "-", shows a toast and divides
            // with 0, which the zero checks below then skip.
            this.operand = Float.parseFloat(this.operandText);
        } catch (Exception ex) {
            Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
            this.operand = 0f;
        }
        // Trace after a reset: type 8 and press '/', and runningValue 1 with divideCount 0 gives 8
        // / 1 = 8; type 2 and press '=', and runningValue 8 takes the next branch, giving 8 / 2 =
        // 4.
        if (!this.displayText.isEmpty() && this.runningValue == 1f) {
            // a running value of 1 that is the shown result (total 1) is divided, not replaced
            if (this.divideCount == 0 && this.total != 1f) {
                this.runningValue = this.operand / this.runningValue;
                divideCount++;
            } else if (this.operand != 0f) {
                this.runningValue = this.runningValue / this.operand;
            } else {
                Toast.makeText(this, "cant divide by zero", Toast.LENGTH_LONG).show();
            }
            // total and lastResult mirror the quotient so that a following '+', '-' or '*'
            // continues from it.
            this.total = this.runningValue;
            this.lastResult = this.runningValue;
            // The pattern shows at most four decimals and no trailing zeros, so 10 / 3 appears as
            // "3.3333".
            this.display.setText(new DecimalFormat("#.####").format(this.runningValue));
            this.displayText = "";
        } else if (!this.displayText.isEmpty() && this.runningValue != 1f) {
            if (this.operand != 0f) {
                this.runningValue = this.runningValue / this.operand;
            } else {
                Toast.makeText(this, "cant divide by zero", Toast.LENGTH_LONG).show();
            }
            this.total = this.runningValue;
            this.lastResult = this.runningValue;
            this.display.setText(new DecimalFormat("#.####").format(this.runningValue));
            this.displayText = "";
        } else {
            // With no new digits nothing is computed, so pressing '/' right after another operator
            // only changes the pending operator.
            this.display.setText(this.operandText);
            this.displayText = "";
        }
        // The display is hidden while tempText carries the value and operator with the zoom
        // animation.
        this.display.setVisibility(View.INVISIBLE);
        this.tempText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.calc_up_zoom));
        this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
    }

    /**
     * The entered text is captured before the pending operation runs, so it is the typed number
     * that is compared: for password 1234, typing 1000 + 234 and '=' shows 1234, and a second '='
     * then matches and opens the locker. Because operator keys also route through here, a matching
     * display opens the locker as well when an operator is pressed while another is pending.
     */
    public void onClickListenerEqual(View view) {
        playClickFeedback();
        String enteredText = this.display.getText().toString();
        // The arithmetic runs only in unlock mode; in set-password mode '=' never computes and
        // only reads the display.
        if (!this.noPassword) {
            if (this.pendingOperator == '+') {
                onClickListenerPlus(this.plusButton);
            } else if (this.pendingOperator == '-') {
                onClickListenerMinus(this.minusButton);
            } else if (this.pendingOperator == '*') {
                onClickListenerMultiply(this.multiplyButton);
            } else if (this.pendingOperator == '/') {
                onClickListenerDivide(this.divideButton);
            }
            this.display.setVisibility(View.VISIBLE);
            this.pendingOperator = '=';
            this.tempText.setText("");
            if (enteredText.equals(this.password)) {
                openMainActivity();
            } else if (enteredText.equals("8888")) {//8888
                // The fixed entry 8888 opens ResetActivity and finishes this screen.
                startActivity(new Intent(getApplicationContext(), ResetActivity.class));
                finish();
            }
        } else if (enteredText.length() >= 4 && enteredText.length() <= 8) {
            if (this.firstPassword.length() < 1) {
                this.firstPassword = enteredText;
                // Clearing the display lets the confirmation start empty; the password is saved
                // only when the second entry matches firstPassword exactly.
                onClickListenerReset(null);
                showSetPasswordDialog(true);
            } else if (this.firstPassword.equals(enteredText)) {
                this.prefsEditor.putString("password", enteredText);
                this.prefsEditor.commit();
                Toast.makeText(getApplicationContext(), "Welcome!", Toast.LENGTH_LONG).show();
                openMainActivity();
            } else {
                Toast.makeText(getApplicationContext(), "Password did not matched.\nTry again", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Password must have 4-8 characters long.\nTry again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * After a reset, '-' with nothing typed starts a negative number: displayText becomes "-", so
     * typing 5 gives "-5".
     */
    public void onClickListenerMinus(View view) {
        playClickFeedback();
        if (this.pendingOperator == '+') {
            onClickListenerEqual(this.plusButton);
        } else if (this.pendingOperator == '*') {
            onClickListenerEqual(this.multiplyButton);
        } else if (this.pendingOperator == '/') {
            onClickListenerEqual(this.divideButton);
        }
        this.pendingOperator = '-';
        this.operandText = this.display.getText().toString();
        try {
            this.operand = Float.parseFloat(this.operandText);
        } catch (Exception ex) {
            Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
            this.operand = 0f;
        }
        if (this.displayText.isEmpty() && this.total == 0f) {
            this.displayText += '-';
        } else {
            // With nothing typed and a non-zero total, nothing is computed and only the pending
            // operator changes.
            if (!this.displayText.isEmpty()) {
                // a total of 0 that is a result (running value 0) is subtracted from, not replaced
                if (this.total == 0f && this.runningValue != 0f) {
                    // Trace: type 9 and press '-', and total 0 with runningValue 1 gives 9 - 0 =
                    // 9; type 4 and press '=', and the else branch gives 9 - 4 = 5.
                    try {
                        this.total = Float.parseFloat(this.displayText) - this.total;
                    } catch (Exception ex2) {
                        Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
                        this.total = 0f;
                    }
                    this.display.setText(new DecimalFormat("#.####").format(this.total));
                    this.lastResult = this.total;
                    this.runningValue = this.total;
                    this.displayText = "";
                } else {
                    // A zero total that is itself a result, such as 5 - 5 where runningValue is
                    // also 0, has the new number subtracted from it.
                    try {
                        this.total -= Float.parseFloat(this.displayText);
                    } catch (Exception ex3) {
                        Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
                        this.total = 0f;
                    }
                    this.display.setText(new DecimalFormat("#.####").format(this.total));
                    this.lastResult = this.total;
                    this.runningValue = this.total;
                    this.displayText = "";
                }
            }
        }
        this.display.setVisibility(View.INVISIBLE);
        this.tempText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.calc_up_zoom));
        this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
    }

    /**
     * lastResult starts at 1, so 6 * 7 gives 1 * 6 = 6 on the '*' press and 6 * 7 = 42 on '=';
     * with 2 + 3 then '*', the plus step sets lastResult to 5, and 4 then '=' gives 20.
     */
    public void onClickListenerMultiply(View view) {
        playClickFeedback();
        if (this.pendingOperator == '/') {
            onClickListenerEqual(this.divideButton);
        } else if (this.pendingOperator == '+') {
            onClickListenerEqual(this.plusButton);
        } else if (this.pendingOperator == '-') {
            onClickListenerEqual(this.minusButton);
        }
        this.pendingOperator = '*';
        this.operandText = this.display.getText().toString();
        try {
            this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
            this.operand = Float.parseFloat(this.operandText);
        } catch (Exception ex) {
            Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
            this.operand = 0f;
        }
        if (!this.displayText.isEmpty()) {
            // lastResult is multiplied even when parsing failed, in which case the operand is 0
            // and the product becomes 0.
            this.lastResult *= this.operand;
            this.total = this.lastResult;
            this.runningValue = this.lastResult;
            this.display.setText(new DecimalFormat("#.####").format(this.lastResult));
            this.displayText = "";
        } else {
            this.display.setText(this.operandText);
            this.displayText = "";
        }
        this.display.setVisibility(View.INVISIBLE);
        this.tempText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.calc_up_zoom));
        this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
    }

    /**
     * Trace after a reset: type 2 and press '+', giving 0 + 2 = 2; type 3 and press '=', giving 2
     * + 3 = 5.
     */
    public void onClickListenerPlus(View view) {
        playClickFeedback();
        if (this.pendingOperator == '-') {
            onClickListenerEqual(this.minusButton);
        } else if (this.pendingOperator == '*') {
            onClickListenerEqual(this.multiplyButton);
        } else if (this.pendingOperator == '/') {
            onClickListenerEqual(this.divideButton);
        }
        this.pendingOperator = '+';
        if (!this.displayText.isEmpty()) {
            try {
                // The number is read from the display rather than displayText; while typing, both
                // hold the same text.
                this.total += Float.parseFloat(this.display.getText().toString());
            } catch (Exception ex) {
                Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
                this.total = 0f;
            }
            this.display.setText(new DecimalFormat("#.####").format(this.total));
            this.lastResult = this.total;
            this.runningValue = this.total;
            this.displayText = "";
        } else {
            // With nothing typed, the current total is shown again and lastResult and runningValue
            // are aligned to it, so '+' after a root result continues from that root.
            this.display.setText(new DecimalFormat("#.####").format(this.total));
            this.lastResult = this.total;
            this.runningValue = this.total;
            this.displayText = "";
        }
        this.display.setVisibility(View.INVISIBLE);
        this.tempText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.calc_up_zoom));
        this.tempText.setText(this.display.getText().toString() + " " + this.pendingOperator);
    }

    /**
     * A second '.' in the same entry is ignored; an empty entry becomes ".", and typing 5 then
     * gives ".5", which Float.parseFloat reads as 0.5.
     */
    public void onClickListenerPoint(View view) {
        playClickFeedback();
        boolean found = false;
        if (this.displayText != null) {
            for (int i = 0; i < this.displayText.length(); i++) {
                if (this.displayText.charAt(i) == '.') {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            if (this.displayText == null) {
                this.displayText += "0.";
            } else {
                this.displayText += ".";
            }
        }
        // Unlike digit keys, the point key neither clears a finished result nor runs the instant
        // password check.
        this.display.setText(this.displayText);
        this.display.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the neutral values the handlers rely on: total 0 for sums and lastResult and
     * runningValue 1 for products and quotients; firstPassword is not touched.
     */
    public void onClickListenerReset(View view) {
        playClickFeedback();
        this.displayText = "";
        this.resetCount = 0;
        this.tempText.setText("");
        this.total = 0f;
        this.lastResult = 1f;
        this.runningValue = 1f;
        this.pendingOperator = ' ';
        this.divideCount = 0;
        this.display.setText(new DecimalFormat("#.####").format(this.total));
    }

    /**
     * The root of the shown value goes into total only, and pendingOperator becomes '=' so the
     * next digit starts a fresh number; unparseable text gives a toast and 0.
     */
    public void onClickListenerRoot(View view) {
        playClickFeedback();
        try {
            this.total = (float) Math.sqrt(Double.parseDouble(this.display.getText().toString()));
        } catch (Exception ex) {
            Toast.makeText(this, "this calculation not possible", Toast.LENGTH_LONG).show();
            this.total = 0f;
        }
        this.pendingOperator = '=';
        this.displayText = "";
        this.tempText.setText("");
        this.display.setText(new DecimalFormat("#.####").format(this.total));
        this.display.setVisibility(View.VISIBLE);
    }

    /**
     * Works like the zero key but appends the tag of the pressed view; an empty entry becomes "00"
     * with no instant check.
     */
    public void onClickListenerZZ(View view) {
        playClickFeedback();
        if (this.pendingOperator == '=') {
            onClickListenerReset(clearButton);
        }
        if (!this.displayText.isEmpty()) {
            this.lastTag = (String) view.getTag();
            this.displayText += this.lastTag;
            this.display.setText(this.displayText);
            if (instantUnlock) checkPasswordAndOpen();
        } else {
            this.displayText = "00";
            this.display.setText("00");
        }
        this.display.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the last typed character, so "123" becomes "12"; with nothing typed, as right after
     * an operator, it resets the whole calculation.
     */
    public void onClickListener_del(View view) {
        playClickFeedback();
        if (!this.displayText.isEmpty()) {
            // 80 is only the starting capacity; longer entries still work.
            StringBuilder stringBuilder = new StringBuilder(80);
            stringBuilder.append(this.displayText);
            this.displayText = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
            this.display.setText(this.displayText);
        } else {
            onClickListenerReset(null);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rider_activity_calc);
        CalcUtils.typeface = Typeface.createFromAsset(getAssets(), "typeface.ttf");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initSoundPool();
        } else {
            initLegacySoundPool();
        }
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // load returns the sound id at once while loading finishes later, which SoundLoadListener
        // is told about.
        clickSoundId = soundPool.load(this, R.raw.rider_click, 1);
        tempText = (TextView) findViewById(R.id.tvTempText);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // click volume is half of the current ring volume
        soundVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) / 2.0f;
        // The vault, current and external paths are kept in static CalcUtils fields.
        CalcUtils.vaultPath = getFilesDir() + "/calculatorlockvoult";
        CalcUtils.currentPath = CalcUtils.vaultPath;
        CalcUtils.externalPath = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        AppLockUtils.setNightMode(getApplicationContext(), prefs.getBoolean("isNightMode", false));
        color = prefs.getInt("CalcColor", getResources().getColor(R.color.toolbar_color));
        statusBarColor = prefs.getInt("CalcColorDark", getResources().getColor(R.color.toolbar_color_dark));
        ((ImageView) findViewById(R.id.btnColor)).setColorFilter(color);
        findViewById(R.id.rlColor).setOnClickListener(new ThemeColorClickListener(this));
        ((ImageView) findViewById(R.id.btnHelp)).setColorFilter(color);
        findViewById(R.id.rlHelp).setOnClickListener(new HelpClickListener(this));
        // The default "000" has three characters, so a first run without a saved password enters
        // set-password mode.
        password = prefs.getString("password", "000");
        noPassword = password.length() < 4;
        // Starts MyAppLockService once for users with the app lock enabled whose stored
        // versionCode is not "3", then stores "3" so later launches skip this.
        if (!prefs.getString("versionCode", "2").equals("3") && prefs.getBoolean("startApplock", false)) {
            startService(new Intent(getApplicationContext(), MyAppLockService.class));
            prefsEditor.putString("versionCode", "3");
            prefsEditor.commit();
        }
        // Unlock, sound and vibration switches default to off, on and off when no preference is
        // stored.
        instantUnlock = prefs.getBoolean("instaUnlock", false);
        soundEnabled = prefs.getBoolean("sound_flag", true);
        vibrationEnabled = prefs.getBoolean("vib_flag", false);
        display = (EditText) findViewById(R.id.ans_edittext);
        display.setTypeface(CalcUtils.typeface);
        button0 = (PaperButton) findViewById(R.id.char0);
        button1 = (PaperButton) findViewById(R.id.char1);
        button2 = (PaperButton) findViewById(R.id.char2);
        button3 = (PaperButton) findViewById(R.id.char3);
        button4 = (PaperButton) findViewById(R.id.char4);
        button5 = (PaperButton) findViewById(R.id.char5);
        button6 = (PaperButton) findViewById(R.id.char6);
        button7 = (PaperButton) findViewById(R.id.char7);
        button8 = (PaperButton) findViewById(R.id.char8);
        button9 = (PaperButton) findViewById(R.id.char9);
        plusButton = (PaperButton) findViewById(R.id.plus_btn);
        minusButton = (PaperButton) findViewById(R.id.minus_btn);
        multiplyButton = (PaperButton) findViewById(R.id.multiply_btn);
        divideButton = (PaperButton) findViewById(R.id.divide_btn);
        equalButton = (PaperButton) findViewById(R.id.equal_btn);
        rootButton = (PaperButton) findViewById(R.id.root_btn);
        deleteButton = (PaperButton) findViewById(R.id.charDelete);
        clearButton = (PaperButton) findViewById(R.id.charClear);
        applyThemeColor(color);
        equalButton.setClickable(true);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        display.setText(new DecimalFormat("#.####").format(total));
        // The dialog is shown only after the display is ready, since its confirmation flows
        // through the equal key.
        if (noPassword) {
            showSetPasswordDialog(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the pool frees its loaded sound and streams once the screen is gone.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * onPause and onResume add nothing beyond the framework's own handling.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
