// Stand-in for the legacy Google Mobile Ads MediationBannerListener.
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {

    void onFailedToReceiveAd(MediationBannerAdapter adapter, AdRequest.ErrorCode errorCode);

    void onReceivedAd(MediationBannerAdapter adapter);

    void onPresentScreen(MediationBannerAdapter adapter);

    void onDismissScreen(MediationBannerAdapter adapter);

    void onLeaveApplication(MediationBannerAdapter adapter);

    void onClick(MediationBannerAdapter adapter);
}
