/*
 * Tests CustomEventAdapter. The adapter takes a custom-event class name, label and parameter from
 * the server parameters, creates that event and relays each of its callbacks to the SDK listener,
 * naming itself as the source. Event plays the ad network's event: it fires every callback at once
 * and appends to the shared static log, while Listener appends what reaches the SDK side. The
 * first test checks the full order of calls for a banner and an interstitial on one adapter,
 * ending with destroy. The second checks that a class name that cannot be created reaches each
 * listener as INTERNAL_ERROR.
 */
package com.google.ads.mediation.customevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventExtras;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The custom-event adapter as the ads SDK drives it. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventAdapterTest {
    /**
     * Static because the adapter builds Event itself from its class name, so the test has no way
     * to hand it a log. Each test clears it first, since it outlives a single test.
     */
    static final List<String> log = new ArrayList<>();
    /**
     * JUnit makes a new test instance for each test, so each test gets its own adapter.
     */
    final CustomEventAdapter adapter = new CustomEventAdapter();

    /** A custom event of an ad network, named by the server parameters; it reports every callback. */
    public static class Event implements CustomEventBanner, CustomEventInterstitial {
        /**
         * Holds the view last given to onReceivedAd, so the test can check that getBannerView
         * returns that same object.
         */
        static View view;

        @Override
        public void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
                String parameter, AdSize size, MediationAdRequest request, Object extra) {
            log.add("banner " + label + " " + parameter);
            // Success and failure are both fired in one request so that every relay is checked.
            // The expected log shows the failure arriving as NO_FILL.
            listener.onReceivedAd(view = new View(activity));
            listener.onClick();
            listener.onPresentScreen();
            listener.onDismissScreen();
            listener.onLeaveApplication();
            listener.onFailedToReceiveAd();
        }

        @Override
        public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label,
                String parameter, MediationAdRequest request, Object extra) {
            log.add("interstitial " + label + " " + parameter);
            listener.onReceivedAd();
            listener.onPresentScreen();
            listener.onDismissScreen();
            listener.onLeaveApplication();
            listener.onFailedToReceiveAd();
        }

        @Override
        public void showInterstitial() {
            log.add("show");
        }

        @Override
        public void destroy() {
            log.add("destroy");
        }
    }

    /** The SDK's mediation listener: logs each callback, noting a source other than the adapter. */
    class Listener implements MediationBannerListener, MediationInterstitialListener {
        /**
         * The == check makes sure the adapter passes itself, not the event or another object, as
         * the source of each callback.
         */
        void on(Object source, String event) {
            log.add(source == adapter ? event : "other source");
        }

        public void onFailedToReceiveAd(MediationBannerAdapter s, AdRequest.ErrorCode code) {
            on(s, "failed " + code);
        }
        public void onReceivedAd(MediationBannerAdapter s) { on(s, "received"); }
        public void onPresentScreen(MediationBannerAdapter s) { on(s, "present"); }
        public void onDismissScreen(MediationBannerAdapter s) { on(s, "dismiss"); }
        public void onLeaveApplication(MediationBannerAdapter s) { on(s, "leave"); }
        public void onClick(MediationBannerAdapter s) { on(s, "click"); }
        public void onFailedToReceiveAd(MediationInterstitialAdapter s, AdRequest.ErrorCode code) {
            on(s, "failed " + code);
        }
        public void onReceivedAd(MediationInterstitialAdapter s) { on(s, "received"); }
        public void onPresentScreen(MediationInterstitialAdapter s) { on(s, "present"); }
        public void onDismissScreen(MediationInterstitialAdapter s) { on(s, "dismiss"); }
        public void onLeaveApplication(MediationInterstitialAdapter s) { on(s, "leave"); }
    }

    /**
     * The fixed label and parameter make the event log "banner label param" or "interstitial label
     * param".
     */
    private static CustomEventServerParameters params(String className) {
        CustomEventServerParameters params = new CustomEventServerParameters();
        params.label = "label";
        params.className = className;
        params.parameter = "param";
        return params;
    }

    @Test
    public void createsTheNamedEventAndRelaysItsCallbacksFromTheAdapter() {
        log.clear();
        // Built but not set up, since the activity only serves as a context for new View.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Calls go through the two SDK interface types, so the interface methods that the adapter
        // implements are the ones tested.
        MediationBannerAdapter banner = adapter;
        MediationInterstitialAdapter interstitial = adapter;
        banner.requestBannerAd(new Listener(), activity, params(Event.class.getName()), null, null,
                new CustomEventExtras());
        assertSame(Event.view, banner.getBannerView());
        interstitial.requestInterstitialAd(new Listener(), activity, params(Event.class.getName()), null,
                new CustomEventExtras());
        interstitial.showInterstitial();
        // One destroy on the adapter logs "destroy" twice, once for each event it created.
        adapter.destroy();
        assertEquals(Arrays.asList(
                "banner label param", "received", "click", "present", "dismiss", "leave", "failed NO_FILL",
                "interstitial label param", "received", "present", "dismiss", "leave", "failed NO_FILL",
                "show", "destroy", "destroy"), log);
    }

    @Test
    public void anUncreatableEventReachesTheListenerAsInternalError() {
        log.clear();
        MediationBannerAdapter banner = adapter;
        MediationInterstitialAdapter interstitial = adapter;
        // The activity is null here. The expected log shows that creating the event fails and each
        // listener gets INTERNAL_ERROR with the adapter as source.
        banner.requestBannerAd(new Listener(), null, params("com.example.NoSuchEvent"), null, null, null);
        interstitial.requestInterstitialAd(new Listener(), null, params("com.example.NoSuchEvent"), null, null);
        // No event was created, so destroy adds nothing to the log.
        adapter.destroy();
        assertEquals(Arrays.asList("failed INTERNAL_ERROR", "failed INTERNAL_ERROR"), log);
    }
}
