// Stand-in for the Google Mobile Ads MediationInterstitialListener.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Real callbacks take a MediationInterstitialAdapter, not AdMobAdapter.
 */
public interface MediationInterstitialListener {

    void onAdLoaded(AdMobAdapter adapter);

    void onAdFailedToLoad(AdMobAdapter adapter, int errorCode);

    void onAdOpened(AdMobAdapter adapter);

    void onAdClosed(AdMobAdapter adapter);

    void onAdLeftApplication(AdMobAdapter adapter);
}
