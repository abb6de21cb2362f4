/*
 * When the ad closes, opens the set-email screen with the "fromReset" extra set to true, then
 * reloads the ad. The load callbacks do nothing.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

class ResetEmailAdListener extends com.google.android.gms.ads.AdListener {

    final Rider_SettingActivity activity;

    ResetEmailAdListener(Rider_SettingActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
    }

    public void onAdClosed() {
        Intent intent = new Intent(activity.getApplicationContext(), Rider_SetEmailActivity.class);
        intent.putExtra("fromReset", true);
        activity.startActivity(intent);
        activity.reloadAd();
    }
}
