/*
 * When the ad closes, opens the uninstall-protection screen and reloads the ad. The load and
 * load-failure callbacks do nothing.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

class UninstallProtectionAdListener extends com.google.android.gms.ads.AdListener {

    final Rider_SettingActivity activity;

    UninstallProtectionAdListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdClosed() {
        activity.startActivity(new Intent(activity.getApplicationContext(), Rider_UninstallProtectionActivity.class));
        activity.reloadAd();

    }
}
