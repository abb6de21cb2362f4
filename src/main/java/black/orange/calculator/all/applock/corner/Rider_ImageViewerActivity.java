/*
 * Pages through the static image list with a ViewPager, keeping one rotation angle per image and a
 * current index that the buttons, the page listener and the slideshow timer all read and write.
 * onCreate must run after images has been filled: it sizes the angle list from it, loads an
 * interstitial ad, wires every control to onClick and shows the starting picture's name. Play
 * schedules a repeating timer task, and Pause cancels it and copies the pager's page back into
 * currentIndex. onDestroy cancels any timer still running. Delete and Unhide go through confirm
 * dialogs whose listeners receive this activity.
 */
package black.orange.calculator.all.applock.corner;

import android.app.Dialog;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.gallery.ImageItem;
import app.gallery.PathListAdapter;
import black.orange.calculator.all.applock.corner.applock.AppLockUtils;
import black.orange.calculator.all.applock.corner.cache.MediaPathDatabase;

import com.galsania.processes.ClearCacheService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A full-screen pager over an album's pictures (the static images, filled by the album viewer),
 * opening at the "position" extra, with a slideshow. The pictures lie under the "currentPath" folder.
 */
public class Rider_ImageViewerActivity extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    // time between two slideshow pages
    static final int SLIDE_PERIOD = 2000;
    /**
     * Set to the newest instance in onCreate, which gives other classes a static handle to it.
     */
    static Rider_ImageViewerActivity instance;
    /**
     * Static and shared between screens. It must be non-null when onCreate runs, because onCreate
     * reads its size and the entry at the start index.
     */
    static List<ImageItem> images;
    int currentIndex;
    int imageCount;
    // the wait before the slideshow's first page: ShuffleCheckedListener sets it
    int slideDelay;
    boolean shuffle;
    Random random;
    Timer slideTimer;
    TimerTask slideTask;
    ViewPager viewPager;
    ImagePagerAdapter adapter;
    View topBar;
    View bottomBar;
    View playButton;
    View pauseButton;
    TextView imageName;
    Animation fadeInAnimation, fadeOutAnimation;
    GestureDetector tapDetector;
    /**
     * Holds one angle in degrees per image, indexed like images. Every entry starts at 0, and
     * rotate adds plus or minus 90 to the current one.
     */
    ArrayList<Float> rotationAngles;
    String hiddenRootPath;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_activity_image_viewer);
        instance = this;
        // The screen stays on while viewing, so the display timeout cannot cut a slideshow short;
        // onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        hiddenRootPath = getIntent().getStringExtra("currentPath");
        currentIndex = getIntent().getIntExtra("position", 0);
        // imageCount is fixed here, and the angle list is built to this length, so any index valid
        // in images is also valid in rotationAngles.
        imageCount = images.size();
        rotationAngles = new ArrayList<Float>();
        for (int i = 0; i < imageCount; i++) {
            rotationAngles.add(0f);
        }
        random = new Random();

        topBar = findViewById(R.id.rlTop);
        bottomBar = findViewById(R.id.rlBottom);
        playButton = findViewById(R.id.btnPlay);
        pauseButton = findViewById(R.id.btnPause);
        imageName = (TextView) findViewById(R.id.tv_imagename);
        for (int id : new int[] {R.id.btnBack, R.id.flRLeft, R.id.flRRight, R.id.flShare, R.id.btnDelete,
                R.id.btnPrevious, R.id.btnPause, R.id.btnPlay, R.id.btnNext, R.id.btnExport}) {
            findViewById(id).setOnClickListener(this);
        }
        ((CheckBox) findViewById(R.id.btnShuffle)).setOnCheckedChangeListener(new ShuffleCheckedListener(this));
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_fade_in);
        fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_fade_out);
        fadeOutAnimation.setAnimationListener(new FadeOutAnimationListener(this));
        tapDetector = new GestureDetector(this, new ControlsTapListener(this));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new ImagePagerAdapter(this, getApplicationContext());
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new FadePageTransformer(this));
        viewPager.setOnPageChangeListener(this);
        // Passing false jumps straight to the starting page without scrolling past the earlier
        // ones. The start index must lie within the list, or the get on the next line throws.
        viewPager.setCurrentItem(currentIndex, false);
        imageName.setText(new File(images.get(currentIndex).path).getName());
        hideSystemUi();
    }

    @Override
    protected void onPause() {
        new Timer().schedule(new ImageViewerLockTask(this), 500);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (slideTimer != null) {
            // A Timer's thread keeps running after the activity ends, so the slideshow is stopped
            // here.
            slideTimer.cancel();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the tap detector first, and its result is ignored. The event still
        // dispatches normally, so the pager keeps swiping while taps can still toggle the bars.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.flRLeft:
                rotate(-90);
                break;
            case R.id.flRRight:
                rotate(90);
                break;
            case R.id.flShare:
                String path = images.get(currentIndex).path;
                // The copy target is the share folder under the picture's own file name: a picture
                // named a.jpg goes to the share folder's a.jpg.
                new ShareImageTask(this, path, ClearCacheService.shareDir(this) + "/" + new File(path).getName())
                        .execute();
                break;
            case R.id.btnDelete:
                Dialog dialog = CalcUtils.confirmDialog(this, "Delete", "Delete this picture from the locker?");
                // Both dialogs reuse the confirm layout: rlDelete is the confirm row whatever the
                // action, and rlCancel is the cancel row.
                dialog.findViewById(R.id.rlDelete).setOnClickListener(new DeletePictureListener(this, dialog));
                dialog.findViewById(R.id.rlCancel).setOnClickListener(new ImmersiveModeListener(this, dialog));
                break;
            case R.id.btnExport:
                dialog = CalcUtils.confirmDialog(this, "Unhide", "Unhide this picture from the locker?");
                dialog.findViewById(R.id.rlDelete).setOnClickListener(new OptionClickListener(this, dialog));
                dialog.findViewById(R.id.rlCancel).setOnClickListener(new ImmersiveExitListener(this, dialog));
                break;
            case R.id.btnPrevious:
                // No bounds check is needed, because ViewPager clamps an index past either end to
                // the first or last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case R.id.btnNext:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;
            case R.id.btnPlay:
                // A cancelled Timer cannot schedule again, so each Play builds a new Timer and a
                // new task. The task first runs after slideDelay ms and then every SLIDE_PERIOD
                // ms: with slideDelay at 0 it runs at 0, 2000 and 4000 ms.
                slideTimer = new Timer();
                slideTask = new SlideshowTimerTask(this);
                slideTimer.schedule(slideTask, slideDelay, SLIDE_PERIOD);
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                hideControls();
                break;
            case R.id.btnPause:
                // The pause button is visible only after Play has run, so slideTimer and slideTask
                // are set by this point. The pager's page is read back because currentIndex did
                // not follow it during playback.
                slideTimer.cancel();
                slideTask.cancel();
                currentIndex = viewPager.getCurrentItem();
                pauseButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    // The pager's pages hold their pictures already turned, so they are built again.
    private void rotate(int degrees) {
        // Angles accumulate without wrapping: two right turns give 180, and a left turn after that
        // gives 90.
        rotationAngles.set(currentIndex, rotationAngles.get(currentIndex) + degrees);
        // Setting the adapter again rebuilds every page and sends the pager back to the first
        // page. That is why the current page is selected again, without animation.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex, false);
    }

    // Going back to full screen after a dialog, and at the start.
    void hideSystemUi() {
        // In immersive sticky mode a swipe shows the system bars only briefly, and they hide again
        // without these flags being reapplied.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // The bars fade; the listeners show or hide them when the fade ends.
    void showControls() {
        topBar.startAnimation(fadeInAnimation);
        bottomBar.startAnimation(fadeInAnimation);
    }

    void hideControls() {
        topBar.startAnimation(fadeOutAnimation);
        bottomBar.startAnimation(fadeOutAnimation);
    }

    // a tap on the picture
    void toggleControls() {
        // The top bar's visibility stands for both bars, since they always animate together.
        if (topBar.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            showControls();
        }
    }

    // "Unhide" confirmed: where to, the picture's original folder when known, or the app's folder.
    void onUnhideConfirmed() {
        ImageItem item = images.get(currentIndex);
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> paths = new ArrayList<String>();
        // The lookup key is the file name alone, not the full path.
        String origin = new MediaPathDatabase(this).getRealPath(new File(item.path).getName());
        // getRealPath answers "null" for a file with no row
        if (!origin.equals("null")) {
            names.add("Original Path");
            paths.add(origin);
        }
        // The app folder is always offered, and always last. names and paths stay parallel, so the
        // clicked row's index picks the matching path: when an original is known, row 1 is
        // CalcUtils.externalPath.
        names.add("Calculator folder (internal memory)");
        paths.add(CalcUtils.externalPath);
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.rider_dialog_restore_chooser);
        ((TextView) dialog.findViewById(R.id.textView1)).setText("Unhide to");
        ListView listView = (ListView) dialog.findViewById(R.id.lvDirs);
        listView.setAdapter(new PathListAdapter(names, paths, getApplicationContext()));
        listView.setOnItemClickListener(new FolderPickListener2(this, dialog, paths, item));
        dialog.show();
    }

    @Override
    public void onPageSelected(int position) {
        // while the slideshow plays, SlideshowTickTask keeps currentIndex a page ahead
        if (pauseButton.getVisibility() != View.VISIBLE) {
            currentIndex = position;
        }
        // The shown name always follows the visible page, even while the slideshow plays.
        imageName.setText(new File(images.get(position).path).getName());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
