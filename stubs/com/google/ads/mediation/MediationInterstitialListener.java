// Stand-in for the legacy Google Mobile Ads MediationInterstitialListener.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {

    void onFailedToReceiveAd(MediationInterstitialAdapter adapter, AdRequest.ErrorCode errorCode);

    void onReceivedAd(MediationInterstitialAdapter adapter);

    void onPresentScreen(MediationInterstitialAdapter adapter);

    void onDismissScreen(MediationInterstitialAdapter adapter);

    void onLeaveApplication(MediationInterstitialAdapter adapter);
}
