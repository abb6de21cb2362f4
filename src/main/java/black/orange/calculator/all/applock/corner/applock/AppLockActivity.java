package black.orange.calculator.all.applock.corner.applock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Window;

/**
 * The code screen shown over a locked app, or when Wi-Fi or Bluetooth is switched.
 */
public class AppLockActivity extends Activity {
    // TODO [I]
    boolean isWifi, isBluetooth, soundEnabled;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    Window window;
    int statusBarColor, swipeThreshold, touchStartX, touchEndX, screenWidth, screenHeight, effectType;
    String hidingInProgress;
    Camera camera;

    static Bitmap applyEffect(Bitmap bitmap, int effectType) {
        return bitmap;
    }
}
