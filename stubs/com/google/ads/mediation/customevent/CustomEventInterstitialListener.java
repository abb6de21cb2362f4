// Stand-in for the legacy Google Mobile Ads CustomEventInterstitialListener.
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {

    void onFailedToReceiveAd();

    void onReceivedAd();

    void onPresentScreen();

    void onDismissScreen();

    void onLeaveApplication();
}
