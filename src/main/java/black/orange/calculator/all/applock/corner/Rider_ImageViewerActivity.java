package black.orange.calculator.all.applock.corner;

import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;

import app.gallery.ImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A full-screen pager over an album's pictures, with a slideshow.
 */
public class Rider_ImageViewerActivity extends AppCompatActivity {
    // TODO [H]
    static Rider_ImageViewerActivity instance;
    static List<ImageItem> images;
    static ArrayList<ImageItem> imageList;
    int currentIndex;
    int imageCount;
    int slideDelay;
    boolean shuffle;
    Random random;
    Timer slideTimer;
    TimerTask slideTask;
    ViewPager viewPager;
    View topBar;
    View bottomBar;
    View playButton;
    View pauseButton;
    ArrayList<Float> rotationAngles;
    String hiddenRootPath;
    com.google.android.gms.ads.f exitHelper;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    void hideSystemUi() {
    }

    void showControls() {
    }

    void onOptionConfirmed() {
    }
}
