/*
 * onCreate reads the prefs, colours the window and wires the keypad. It also opens the front
 * camera and the fake cover when their prefs are on. showLocked records whether Wi-Fi or Bluetooth
 * asked and starts IconLoadTask. Each digit press appends to the field and calls checkCode. The
 * camera is opened at start so a photo can be taken the moment the wrong-try limit is reached, and
 * it and the sound pool are released in onDestroy. Helpers such as SwipeTouchListener,
 * ButtonWidthUpdater, CameraErrorCallback, IconLoadTask and LockActivityBase are given this
 * activity.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;

import black.orange.calculator.all.applock.corner.R;
import black.orange.calculator.all.applock.corner.ResetActivity;

/**
 * The code screen shown over a locked app, or when Wi-Fi or Bluetooth is switched.
 * <p>
 * The code is checked once as many digits as it has are typed. The right code marks
 * MyAppLockService.isUnlocked (for Wi-Fi or Bluetooth: switches it back on and clears
 * wifiDisabled / btDisabled) and closes; a wrong one is cleared. Home and Back go to the home
 * screen, Forgot to the code recovery. With pref "fakeCover" on, a fake crash notice lies over it.
 * With pref "intruderSelfie" on, the "tryCount"th wrong code makes the front camera take a photo
 * (LockActivityBase saves it); with pref "shutterSound" off the system stream is muted for the shot
 * and PhotoSaveTask unmutes it, with it on the shutter tone plays.
 */
public class AppLockActivity extends Activity implements View.OnClickListener {
    /**
     * A key's index in this array is the digit it types: rl0 types 0 through rl9 types 9.
     */
    private static final int[] DIGIT_KEYS = {R.id.rl0, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4,
            R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9};
    boolean isWifi, isBluetooth, soundEnabled;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Window window;
    int statusBarColor, swipeThreshold, touchStartX, touchEndX, screenWidth, screenHeight, photoRotation;
    String intruderDir;
    Camera camera;
    SoundPool shutterSound;
    /**
     * wrongTries counts wrong codes since onCreate; neither onNewIntent nor anything else resets
     * it.
     */
    private int shutterSoundId, tryCount, wrongTries;
    private String password;
    private EditText codeText;

    // photoRotation is the front camera's orientation: turning the picture by it sets it upright.
    static Bitmap rotatePhoto(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Example: a front camera with orientation 270 turns the photo 270 degrees. The filter
        // flag smooths the turned pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_applock);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // With no stored code the default has three characters, so checkCode waits for three
        // digits.
        password = prefs.getString("password", "000");
        statusBarColor = getResources().getColor(R.color.toolbar_color_dark);
        // "Auto-change colour" on: the code screen takes the calculator's theme colour.
        if (prefs.getBoolean("autochangeColor", false)) {
            statusBarColor = prefs.getInt("CalcColorDark", statusBarColor);
            findViewById(R.id.rll_main).setBackgroundColor(prefs.getInt("CalcColor", getResources().getColor(R.color.toolbar_color)));
        }
        window = getWindow();
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        codeText = (EditText) findViewById(R.id.lock_editText1);
        for (int key : DIGIT_KEYS) {
            findViewById(key).setOnClickListener(this);
        }
        findViewById(R.id.rlDelete).setOnClickListener(this);
        findViewById(R.id.rlHome).setOnClickListener(this);
        findViewById(R.id.tvForget).setOnClickListener(this);
        showLocked(getIntent());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // With the default 3, the third wrong code takes the photo.
        tryCount = prefs.getInt("tryCount", 3);
        soundEnabled = prefs.getBoolean("shutterSound", false);
        intruderDir = getFilesDir() + "/intruder/";
        // With intruderSelfie off, camera stays null, and checkCode then never tries a photo.
        if (prefs.getBoolean("intruderSelfie", false)) {
            openFrontCamera();
        }
        if (prefs.getBoolean("fakeCover", false)) {
            View cover = ((ViewStub) findViewById(R.id.fakeCover)).inflate();
            Button button = (Button) cover.findViewById(R.id.button1);
            button.setOnTouchListener(new SwipeTouchListener(this, cover));
            button.setOnClickListener(new SwipeHintClickListener(this));
            // Posted so the button's width is known after layout.
            button.post(new ButtonWidthUpdater(this, button));
            window.setStatusBarColor(Color.BLACK);
        }
    }

    private void openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop stops at the first front-facing camera; a phone without one leaves camera null.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    return; // in use by another app: no photo
                }
                // info.orientation is kept for rotatePhoto.
                camera.setErrorCallback(new CameraErrorCallback(this, id));
                photoRotation = info.orientation;
                ((ViewStub) findViewById(R.id.camViewStub)).inflate();
                if (soundEnabled) {
                    // The sound pool exists only when shutterSound is on and a camera opened,
                    // which is the only case where takeIntruderPhoto plays it.
                    shutterSound = new SoundPool.Builder().build();
                    shutterSoundId = shutterSound.load(this, R.raw.rider_shuttersound, 1);
                }
                return;
            }
        }
    }

    private void takeIntruderPhoto() {
        try {
            // A preview display must be attached and the preview started before takePicture. If
            // the surface cannot be attached, no photo is taken and nothing is muted.
            camera.setPreviewDisplay(((SurfaceView) findViewById(R.id.KutCameraFragment)).getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        camera.startPreview();
        if (soundEnabled) {
            shutterSound.play(shutterSoundId, 1, 1, 0, 0, 1);
        } else {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
        camera.takePicture(null, null, new LockActivityBase(this));
    }

    @Override
    protected void onDestroy() {
        // The camera is held from onCreate until here, so other apps cannot open it while the code
        // screen exists.
        if (camera != null) {
            camera.release();
        }
        if (shutterSound != null) {
            shutterSound.release();
        }
        super.onDestroy();
    }

    // Started again while open (it is a single instance): show what now asks for the code.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showLocked(intent);
    }

    private void showLocked(Intent intent) {
        // Both extras default to false, so an intent without them is treated as an app lock.
        isWifi = intent.getBooleanExtra("wifiLock", false);
        isBluetooth = intent.getBooleanExtra("btLock", false);
        new IconLoadTask(this).execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlHome) {
            onBackPressed();
        } else if (id == R.id.tvForget) {
            startActivity(new Intent(this, ResetActivity.class));
        } else if (id == R.id.rlDelete) {
            // Deletes only the last digit; it does nothing on an empty field.
            int length = codeText.length();
            if (length > 0) {
                codeText.getText().delete(length - 1, length);
            }
        } else {
            // Only digit keys reach this branch, because the other clickable ids are handled
            // above.
            for (int digit = 0; digit < DIGIT_KEYS.length; digit++) {
                if (DIGIT_KEYS[digit] == id) {
                    codeText.append(String.valueOf(digit));
                }
            }
            checkCode();
        }
    }

    private void checkCode() {
        String code = codeText.getText().toString();
        // Example: with code 1234, three digits return here and the fourth triggers the
        // comparison. A wrong code is cleared and a right one finishes the activity, so the text
        // never grows past the code's length.
        if (code.length() < password.length()) {
            return;
        }
        if (!code.equals(password)) {
            codeText.setText("");
            findViewById(R.id.ll_dots).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            // Uses == rather than >=, so exactly the tryCount-th wrong code takes the one photo;
            // later wrong codes take none.
            if (++wrongTries == tryCount && camera != null) {
                takeIntruderPhoto();
            }
            return;
        }
        // The flag is cleared before switching on, so WifiBtReceiver lets the switch through.
        if (isWifi) {
            prefsEditor.putBoolean("wifiDisabled", false).commit();
            ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(true);
        } else if (isBluetooth) {
            prefsEditor.putBoolean("btDisabled", false).commit();
            BluetoothAdapter.getDefaultAdapter().enable();
        } else {
            // This lets AppCheckTask pass currentPackage until its relock rule clears the flag.
            MyAppLockService.isUnlocked = true;
        }
        finish();
    }

    // Leaving the code screen must not show what it covers: go to the home screen.
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK starts the home screen as its own task, apart from this activity's.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
