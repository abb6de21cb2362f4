// Stand-in for the legacy Google Mobile Ads MediationBannerAdapter.
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

/**
 * Not generic, unlike the legacy interface, which is typed by its extras and server parameters.
 */
public interface MediationBannerAdapter {

    void destroy();

    void requestBannerAd(MediationBannerListener listener, Activity activity,
            MediationServerParameters serverParameters, AdSize adSize,
            MediationAdRequest mediationAdRequest, NetworkExtras extras);

    Class getAdditionalParametersType();

    Class getServerParametersType();

    View getBannerView();
}
