/*
 * Creates a custom event class named in the server parameters through reflection and passes its
 * banner or interstitial results to the mediation listener through forwarder objects. Each request
 * creates a new instance and stores it in the field for its kind. destroy releases whichever
 * instances exist, and showInterstitial uses the stored interstitial. The generic request methods
 * cast their arguments and delegate to the typed overloads, whose types the two getters report.
 * setAdView stores the view that getBannerView returns.
 */
package com.google.ads.mediation.customevent;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;
import com.google.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;
import com.google.android.gms.internal.nv;

/**
 * Creates a custom event class by name and relays its results; holds whichever of the two adapters
 * was requested, plus the last view reported.
 */
public final class CustomEventAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {

    /**
     * Each banner request replaces this instance; it is null when creation failed.
     */
    private CustomEventBanner customEventBanner;
    private CustomEventInterstitial customEventInterstitial;
    /**
     * Null until setAdView is called; getBannerView returns it as it is.
     */
    private View adView;

    // Creates the custom event adapter from its class name, or null if that fails
    private static Object instantiate(String className) {
        Object adapter = null;
        try {
            // Class.forName followed by newInstance needs an accessible no-argument constructor;
            // every failure, errors included, is caught as a Throwable.
            adapter = Class.forName(className).newInstance();
        } catch (Throwable t) {
            // The failure is logged with the class name and message, and null is returned, which
            // the request methods turn into INTERNAL_ERROR.
            nv.e("Could not instantiate custom event adapter: "
                    + className + ". " + t.getMessage());
        }
        return adapter;
    }
    
    void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public void destroy() {
        // Either field stays null if its request was never made or creation failed, so each is
        // checked.
        if (customEventBanner != null) {
            customEventBanner.destroy();
        }
        if (customEventInterstitial != null) {
            customEventInterstitial.destroy();
        }
    }

    public void requestBannerAd(MediationBannerListener listener, Activity activity,
            CustomEventServerParameters serverParameters, AdSize adSize,
            MediationAdRequest mediationAdRequest,
            CustomEventExtras customEventExtras) {

        // serverParameters.className holds the class name; if creation fails the listener gets
        // INTERNAL_ERROR and no request is made.
        customEventBanner = (CustomEventBanner) instantiate(serverParameters.className);
        // instantiate returns null on failure; a non-null object of another class would already
        // have thrown ClassCastException at the cast above.
        if (customEventBanner == null) {
            listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INTERNAL_ERROR);
        } else {
            // Extras are looked up by serverParameters.label, the same value passed on; without an
            // extras object, null is passed.
            Object networkSpecificExtras = (customEventExtras == null)
                    ? null
                    : customEventExtras.getExtra(serverParameters.label);
            // label and parameter are taken out of serverParameters and passed as separate
            // arguments, together with the size, the request and the looked-up extras.
            customEventBanner.requestBannerAd(new CustomEventBannerForwarder(this, listener),
                    activity, serverParameters.label, serverParameters.parameter,
                    adSize, mediationAdRequest, networkSpecificExtras);
        }
    }
    
    @Override
    public void requestBannerAd(MediationBannerListener listener, Activity activity,
            MediationServerParameters serverParameters, AdSize adSize,
            MediationAdRequest mediationAdRequest, NetworkExtras customEventExtras)
    {
        // Casts to the concrete parameter and extras types; any other type throws
        // ClassCastException.
        this.requestBannerAd(listener, activity, (CustomEventServerParameters)serverParameters, adSize, mediationAdRequest, (CustomEventExtras)customEventExtras);
    }

    public void requestInterstitialAd(MediationInterstitialListener listener,
            Activity activity,
            CustomEventServerParameters serverParameters,
            MediationAdRequest mediationAdRequest,
            CustomEventExtras customEventExtras) {

        // Same steps as the other request, stored in customEventInterstitial instead of customEventBanner.
        customEventInterstitial = (CustomEventInterstitial) instantiate(
                serverParameters.className);
        if (customEventInterstitial == null) {
            listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INTERNAL_ERROR);
        } else {
            Object networkSpecificExtras = (customEventExtras == null)
                    ? null
                    : customEventExtras.getExtra(serverParameters.label);
            // The forwarder is given this adapter twice, once for each of its first two
            // constructor parameters.
            customEventInterstitial.requestInterstitialAd(
                    new CustomEventInterstitialForwarder(this, this, listener), activity,
                    serverParameters.label, serverParameters.parameter,
                    mediationAdRequest, networkSpecificExtras);
        }
    }
    
    @Override
    public void requestInterstitialAd(MediationInterstitialListener listener,
            Activity activity,
            MediationServerParameters serverParameters,
            MediationAdRequest mediationAdRequest,
            NetworkExtras customEventExtras)
    {
        this.requestInterstitialAd(listener, activity, (CustomEventServerParameters)serverParameters, mediationAdRequest, (CustomEventExtras)customEventExtras);
    }
    
    
    /**
     * Reports the extras class that the casts above require.
     */
    @Override
    public Class getAdditionalParametersType() {
        return CustomEventExtras.class;
    }

    /**
     * Reports the parameter class that the casts above require.
     */
    @Override
    public Class getServerParametersType() {
        return CustomEventServerParameters.class;
    }

    @Override
    public View getBannerView() {
        // Null until setAdView has been called.
        return adView;
    }

    @Override
    public void showInterstitial() {
        // Precondition: customEventInterstitial was created by a successful request above.
        customEventInterstitial.showInterstitial();
    }
}
