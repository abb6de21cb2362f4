/*
 * Passes a custom event's interstitial callbacks on to a MediationInterstitialListener, naming the
 * stored adapter as the source. Each callback calls nv.a with a message, then makes the matching
 * listener call. Unlike the banner path, a received interstitial brings no view, so nothing is
 * stored and the forwarder keeps only its two final references.
 */
package com.google.ads.mediation.customevent;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.nv;

/**
 * Relays custom event interstitial callbacks to the listener, always with the owning adapter as the
 * source.
 */
final class CustomEventInterstitialForwarder implements CustomEventInterstitialListener {

    private final CustomEventAdapter adapter;
    /**
     * Gets each callback once and in the order it arrives; nothing is filtered or queued.
     */
    private final MediationInterstitialListener listener;

    // The adapter passes itself as both owner and adapter; the owner is not needed here.
    public CustomEventInterstitialForwarder(CustomEventAdapter owner, CustomEventAdapter adapter,
            MediationInterstitialListener listener) {
        // Only the second argument is kept as the source, so an adapter given first has no effect
        // on any call.
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFailedToReceiveAd() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        // A failure always reaches the listener as NO_FILL, as for the banner.
        listener.onFailedToReceiveAd(adapter, AdRequest.ErrorCode.NO_FILL);
    }

    @Override
    public void onReceivedAd() {
        nv.a("Custom event adapter called onReceivedAd.");
        // There is no view to store, so the listener is told at once.
        listener.onReceivedAd(adapter);
    }

    @Override
    public void onPresentScreen() {
        nv.a("Custom event adapter called onPresentScreen.");
        listener.onPresentScreen(adapter);
    }

    @Override
    public void onDismissScreen() {
        nv.a("Custom event adapter called onDismissScreen.");
        listener.onDismissScreen(adapter);
    }

    @Override
    public void onLeaveApplication() {
        nv.a("Custom event adapter called onLeaveApplication.");
        listener.onLeaveApplication(adapter);
    }
}
