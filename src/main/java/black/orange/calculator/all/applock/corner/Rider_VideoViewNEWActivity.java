/*
 * Plays a single video from a path passed in the launching intent, with a media controller, inside
 * a toolbar-topped screen. onCreate builds the view, keeps the screen on and restores or starts
 * playback, and it loads the fade animations that hide the toolbar. onSaveInstanceState stores the
 * position and playing flag under keys that onCreate reads back after recreation. onDestroy clears
 * the keep-screen-on flag that onCreate set. When a telephony service is present, onPause
 * schedules a delayed check task.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import black.orange.calculator.all.applock.corner.applock.AppLockUtils;

import java.util.Timer;

public class Rider_VideoViewNEWActivity extends AppCompatActivity {
    String videoPath;
    VideoView videoView;
    PowerManager powerManager;
    TelephonyManager telephonyManager;
    private MediaController mediaController;
    Toolbar toolbar;
    /**
     * Both animations are assigned only in onCreate, so anything that starts them, such as
     * onConfigurationChanged, relies on onCreate having run first.
     */
    Animation fadeOutAnimation,fadeInAnimation;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a switch to landscape starts the toolbar fade-out; a switch back to portrait starts
        // no animation here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.startAnimation(fadeOutAnimation);
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept on for the whole life of the activity and removed again in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.rider_activity_video_view_new);
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // setSupportActionBar was just called with the toolbar, so the support action bar exists
        // and the up arrow can be enabled on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int videoPosition = 0;
        boolean isPlaying;

        this.powerManager = ((PowerManager) getSystemService(POWER_SERVICE));

        this.telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));

        AppLockUtils.applyNightModeVisibility(findViewById(R.id.viewNightMode));

        this.videoView = ((VideoView) findViewById(R.id.videoView1));
        // The intent extra "videoPath" is the only source of the video; it is parsed as a Uri and
        // handed to the VideoView.
        this.videoPath = getIntent().getStringExtra("videoPath");

        this.mediaController = new BackKeyMediaController(this, this);
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        this.videoView.setMediaController(this.mediaController);

        // Restore the saved playback state, or start playing on first launch
        if (savedInstanceState != null) {
            // After recreation the saved values drive playback: for a saved position of 12000 with
            // isPlaying true, the view seeks to 12000 and then starts. On first launch
            // videoPosition stays 0 and isPlaying is false, so the view seeks to 0 after the start
            // call in the else branch, and the second start is skipped.
            videoPosition = savedInstanceState.getInt("videoPosition");
            isPlaying = savedInstanceState.getBoolean("isPlaying");
        } else {
            this.videoView.start();
            isPlaying = false;
        }
        // Runs in both cases, so a fresh launch also seeks to position 0.
        this.videoView.seekTo(videoPosition);
        if (isPlaying) {
            this.videoView.start();
        }
        this.videoView.setOnTouchListener(new VideoControlsTouchListener(this));
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_fade_in);
        fadeInAnimation.setAnimationListener(new ShowControlsAnimationListener(this));
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_fade_out);
        fadeOutAnimation.setAnimationListener(new HideControlsAnimationListener(this));
        // The toolbar begins fading out as soon as the screen is built.
        toolbar.startAnimation(fadeOutAnimation);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Passes straight through to the superclass with the same arguments.
        return super.onCreateView(parent, name, context, attrs);
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Passes straight through to the superclass with the same arguments.
        return super.onCreateView(name, context, attrs);
    }

    protected void onDestroy() {
        // Undoes the flag added at the start of onCreate before the superclass tears the activity
        // down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home (up) arrow acts like the back key, but the superclass is still called and
            // its result returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        if (this.telephonyManager != null) {
            // A new Timer runs VideoViewCheckTask once, 500 ms after the pause, on the timer's own
            // background thread. It is scheduled only if getSystemService returned a
            // TelephonyManager in onCreate.
            new Timer().schedule(new VideoViewCheckTask(this), 500L);
        }
        super.onPause();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key names "videoPosition" and "isPlaying" must match the ones onCreate reads, or a
        // restored activity falls back to position 0 and stays paused.
        outState.putInt("videoPosition", this.videoView.getCurrentPosition());
        outState.putBoolean("isPlaying", this.videoView.isPlaying());
    }
}
