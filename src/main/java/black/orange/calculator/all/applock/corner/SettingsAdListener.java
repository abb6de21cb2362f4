/*
 * Ad callback that opens Rider_SettingActivity only when an ad is closed, then asks MainActivity
 * to reload an ad; load and failure events do nothing.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

class SettingsAdListener extends com.google.android.gms.ads.AdListener{
	final MainActivity activity;
	SettingsAdListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdFailedToLoad(int errorcode) {
	}

	@Override
	public void onAdClosed() {
		Intent intent = new Intent(activity.getApplicationContext(), Rider_SettingActivity.class);
		activity.startActivity(intent);
		activity.reloadAd();
		
	}

}
