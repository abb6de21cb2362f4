// Stand-in for the legacy Google Mobile Ads MediationInterstitialAdapter.
package com.google.ads.mediation;

import android.app.Activity;

/**
 * Not generic, unlike the legacy interface.
 */
public interface MediationInterstitialAdapter {

    void destroy();

    void requestInterstitialAd(MediationInterstitialListener listener, Activity activity,
            MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest,
            NetworkExtras extras);

    Class getAdditionalParametersType();

    Class getServerParametersType();

    void showInterstitial();
}
