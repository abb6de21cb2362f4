/*
 * Passes a custom event's banner callbacks on to a MediationBannerListener, naming the adapter as
 * the source each time. Every callback first calls nv.a with a message and then makes the matching
 * listener call. The adapter and listener are fixed at construction. When an ad arrives, its view
 * goes to the adapter before the listener hears of it.
 */
package com.google.ads.mediation.customevent;

import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerListener;
import com.google.android.gms.internal.nv;

/**
 * Relays custom event callbacks to the listener, always with the owning adapter as the source.
 */
final class CustomEventBannerForwarder implements CustomEventBannerListener {

    /**
     * Passed as the source of every forwarded call; onReceivedAd also hands it the ad view.
     */
    private final CustomEventAdapter adapter;
    /**
     * Never null-checked, so a null listener makes the first callback throw a
     * NullPointerException.
     */
    private final MediationBannerListener listener;

    public CustomEventBannerForwarder(CustomEventAdapter adapter,
            MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFailedToReceiveAd() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        // A failure always reaches the listener as NO_FILL, never as another error code.
        listener.onFailedToReceiveAd(adapter, AdRequest.ErrorCode.NO_FILL);
    }

    @Override
    public void onReceivedAd(View adView) {
        nv.a("Custom event adapter called onReceivedAd.");
        // The view is stored before the listener is told, so getBannerView() already returns it
        // during that call.
        adapter.setAdView(adView);
        listener.onReceivedAd(adapter);
    }

    @Override
    public void onClick() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        // Click, screen and leave-application callbacks are forwarded one to one and change no
        // state here.
        listener.onClick(adapter);
    }

    @Override
    public void onPresentScreen() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        listener.onPresentScreen(adapter);
    }

    @Override
    public void onDismissScreen() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        listener.onDismissScreen(adapter);
    }

    @Override
    public void onLeaveApplication() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        listener.onLeaveApplication(adapter);
    }
}
