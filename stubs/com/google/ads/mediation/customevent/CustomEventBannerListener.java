// Stand-in for the legacy Google Mobile Ads CustomEventBannerListener.
package com.google.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {

    void onFailedToReceiveAd();

    void onReceivedAd(View view);

    void onClick();

    void onPresentScreen();

    void onDismissScreen();

    void onLeaveApplication();
}
