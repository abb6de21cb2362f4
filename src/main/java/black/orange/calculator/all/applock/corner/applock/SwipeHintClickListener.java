/*
 * Handles taps on the hint button: the first tap ever shows a swipe hint toast and records that it
 * was shown, and every later tap acts as a Back press.
 */
package black.orange.calculator.all.applock.corner.applock;

import android.view.View;
import android.widget.Toast;

class SwipeHintClickListener implements View.OnClickListener {

    final AppLockActivity activity;

    SwipeHintClickListener(AppLockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Defaults to true, so on a fresh install the first tap shows the hint.
        boolean isFirstFake = activity.prefs.getBoolean("isFirstFake", true);
        if (isFirstFake) {
            Toast.makeText(activity.getApplicationContext(), "Swipe from left to right on button.",
                    Toast.LENGTH_SHORT).show();
            activity.prefsEditor.putBoolean("isFirstFake", false);
            // Committing false here means the toast appears only once across launches.
            activity.prefsEditor.commit();
        } else {
            activity.onBackPressed();
        }

    }
}
