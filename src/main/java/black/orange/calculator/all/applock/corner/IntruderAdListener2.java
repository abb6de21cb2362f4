/*
 * When the ad closes, opens the intruder screen, clears its new-item badge and reloads the ad.
 * Load and load-failure callbacks do nothing, so an ad that never loads never opens the screen
 * through this path.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.view.View;

class IntruderAdListener2 extends com.google.android.gms.ads.AdListener {

    final Rider_SettingActivity activity;

    IntruderAdListener2(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Rider_AppIntruderActivity.class));
        // The badge is hidden and "tvNewIntruder" saved as false only while the badge is still
        // visible, so later closes skip the write.
        if (this.activity.newIntruderBadge.getVisibility() == View.VISIBLE) {
            this.activity.newIntruderBadge.setVisibility(View.GONE);
            this.activity.editor.putBoolean("tvNewIntruder", false);
            this.activity.editor.commit();
        }

        this.activity.reloadAd();
    }
}
