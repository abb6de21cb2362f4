/*
 * Passes interstitial ad events from an AdListener straight on to the mediation interstitial
 * listener; it keeps no state beyond the two references given to its constructor.
 */
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Forwards each callback to the mediation listener, always passing the adapter as the source.
 */
final class InterstitialAdForwarder extends com.google.android.gms.ads.AdListener {
    private final MediationInterstitialListener mediationListener;
    private final AdMobAdapter adapter;

    public InterstitialAdForwarder(AdMobAdapter adapter, MediationInterstitialListener mediationListener) {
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
        // Closing is reported directly, with the adapter as the source.
        mediationListener.onAdClosed(adapter);
    }

    @Override
    public void onAdOpened() {
        // Here this event maps to a single listener call.
        mediationListener.onAdOpened(adapter);
    }

    @Override
    public void onAdLeftApplication() {
        mediationListener.onAdLeftApplication(adapter);
    }
}
