// Stand-in for the Google Mobile Ads MediationBannerListener.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.admob.AdMobAdapter;

/**
 * Real callbacks take a MediationBannerAdapter, not AdMobAdapter.
 */
public interface MediationBannerListener {

    void onAdLoaded(AdMobAdapter adapter);

    void onAdFailedToLoad(AdMobAdapter adapter, int errorCode);

    void onAdOpened(AdMobAdapter adapter);

    void onAdClosed(AdMobAdapter adapter);

    void onAdLeftApplication(AdMobAdapter adapter);

    void onAdClicked(AdMobAdapter adapter);
}
