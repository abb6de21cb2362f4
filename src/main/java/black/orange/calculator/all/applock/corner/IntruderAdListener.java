/*
 * Ad callbacks for the intruder screen's interstitial. When the ad is closed, it opens
 * IntruderSettingActivity and has the activity request another interstitial. Load success and
 * failure are ignored.
 */
package black.orange.calculator.all.applock.corner;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class IntruderAdListener extends AdListener
{
	final Rider_AppIntruderActivity activity;
	
	IntruderAdListener(Rider_AppIntruderActivity appIntruderActivity){
		activity=appIntruderActivity;
	}
	
	/**
	 * onAdLoaded and onAdFailedToLoad do nothing.
	 */
	@Override
	public void onAdLoaded()
	{
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}
	
	@Override
	public void onAdClosed()
	{
		activity.startActivity(new Intent(activity.getApplicationContext(), IntruderSettingActivity.class));
		// An interstitial can only be shown once, so a new request follows each close.
		activity.requestInterstitialAd();
	}

}
