/*
 * When the ad closes, opens the fake-cover screen, clears its new-item badge and reloads the ad.
 * Load and load-failure callbacks do nothing, so an ad that never loads never opens the screen
 * through this path.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;
import android.view.View;

class FakeCoverAdListener extends com.google.android.gms.ads.AdListener {

    final Rider_SettingActivity activity;

    FakeCoverAdListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Rider_AppLockFakeCoverActivity.class));

        // The badge is hidden and "tvNewFakeCover" saved as false only while the badge is still
        // visible, so later closes skip the write.
        if (this.activity.newFakeCoverBadge.getVisibility() == View.VISIBLE) {
            this.activity.newFakeCoverBadge.setVisibility(View.GONE);
            this.activity.editor.putBoolean("tvNewFakeCover", false);
            this.activity.editor.commit();
        }

        this.activity.reloadAd();
    }
}
