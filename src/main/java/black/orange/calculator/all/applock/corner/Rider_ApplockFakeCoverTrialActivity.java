package black.orange.calculator.all.applock.corner;

import android.app.Activity;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Timer;

/**
 * A practice run of the fake cover: only a swipe on its button gets through.
 */
public class Rider_ApplockFakeCoverTrialActivity extends Activity {
    int touchStartX;
    int touchEndX;
    int swipeThreshold;
    ImageView imageView;
    TelephonyManager telephonyManager;
    PowerManager powerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_applock_fake_cover_trial);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        imageView = (ImageView) findViewById(R.id.imageView1);
        Button button = (Button) findViewById(R.id.button1);
        button.post(new SetSwipeThresholdRunnable(this, button));
        button.setOnTouchListener(new SwipeUnlockTouchListener(this));
        button.setOnClickListener(new SwipeHintClickListener(this));
        findViewById(R.id.fakeCover).setOnClickListener(new ShowAnimatedClickListener(this, AnimationUtils.loadAnimation(this, R.anim.move_left_to_right)));
    }

    @Override
    protected void onPause() {
        if (telephonyManager != null) new Timer().schedule(new FakeCoverTrialCheckTask(this), 500);
        super.onPause();
    }
}
