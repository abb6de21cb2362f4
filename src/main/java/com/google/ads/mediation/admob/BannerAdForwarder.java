/*
 * Passes banner ad events from an AdListener straight on to the mediation banner listener; it
 * keeps no state beyond the two references given to its constructor.
 */
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationBannerListener;

/**
 * Forwards each callback to the mediation listener, always passing the adapter as the source.
 */
final class BannerAdForwarder extends com.google.android.gms.ads.AdListener {
    private final MediationBannerListener mediationListener;
    private final AdMobAdapter adapter;

    public BannerAdForwarder(AdMobAdapter adapter, MediationBannerListener mediationListener) {
        this.adapter = adapter;
        this.mediationListener = mediationListener;
    }

    @Override
    public void onAdLoaded() {
        mediationListener.onAdLoaded(adapter);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is passed through unchanged.
        mediationListener.onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public void onAdClosed() {
        mediationListener.onAdClosed(adapter);
    }

    @Override
    public void onAdOpened() {
        // One event becomes two listener calls, always in this order.
        mediationListener.onAdClicked(adapter);
        mediationListener.onAdOpened(adapter);
    }

    @Override
    public void onAdLeftApplication() {
        mediationListener.onAdLeftApplication(adapter);
    }
}
