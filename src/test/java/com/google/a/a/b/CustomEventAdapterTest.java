package com.google.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the custom-event adapter b_2 as the ads SDK drives it. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventAdapterTest {
    static final List<String> log = new ArrayList<>();
    final b_2 adapter = new b_2();

    /** A custom event of an ad network, named by the server parameters; it reports every callback. */
    public static class Event implements e, g {
        static View view;

        @Override
        public void a(f listener, Activity activity, String label, String parameter,
                com.google.a.d size, com.google.a.a.b_2 request, Object extra) {
            log.add("banner " + label + " " + parameter);
            listener.a(view = new View(activity));
            listener.b();
            listener.c();
            listener.d();
            listener.e();
            listener.a();
        }

        @Override
        public void a(i listener, Activity activity, String label, String parameter,
                com.google.a.a.b_2 request, Object extra) {
            log.add("interstitial " + label + " " + parameter);
            listener.b();
            listener.c();
            listener.d();
            listener.e();
            listener.a();
        }

        @Override
        public void b() {
            log.add("show");
        }

        @Override
        public void a() {
            log.add("destroy");
        }
    }

    /** The SDK's mediation listener: logs each callback, noting a source other than the adapter. */
    class Listener implements com.google.a.a.e, com.google.a.a.g {
        void on(Object source, String event) {
            log.add(source == adapter ? event : "other source");
        }

        public void a(com.google.a.a.d s, com.google.a.b_2 code) { on(s, "failed " + code); }
        public void a(com.google.a.a.d s) { on(s, "received"); }
        public void b(com.google.a.a.d s) { on(s, "present"); }
        public void c(com.google.a.a.d s) { on(s, "dismiss"); }
        public void d(com.google.a.a.d s) { on(s, "leave"); }
        public void e(com.google.a.a.d s) { on(s, "click"); }
        public void a(com.google.a.a.f s, com.google.a.b_2 code) { on(s, "failed " + code); }
        public void a(com.google.a.a.f s) { on(s, "received"); }
        public void b(com.google.a.a.f s) { on(s, "present"); }
        public void c(com.google.a.a.f s) { on(s, "dismiss"); }
        public void d(com.google.a.a.f s) { on(s, "leave"); }
    }

    private static j params(String className) {
        j params = new j();
        params.a = "label";
        params.b = className;
        params.c = "param";
        return params;
    }

    @Test
    public void createsTheNamedEventAndRelaysItsCallbacksFromTheAdapter() {
        log.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        com.google.a.a.d banner = adapter;
        com.google.a.a.f interstitial = adapter;
        banner.a(new Listener(), activity, params(Event.class.getName()), null, null,
                new com.google.android.gms.ads.b.b.g());
        assertSame(Event.view, banner.d());
        interstitial.a(new Listener(), activity, params(Event.class.getName()), null,
                new com.google.android.gms.ads.b.b.g());
        interstitial.e();
        adapter.a();
        assertEquals(Arrays.asList(
                "banner label param", "received", "click", "present", "dismiss", "leave", "failed NO_FILL",
                "interstitial label param", "received", "present", "dismiss", "leave", "failed NO_FILL",
                "show", "destroy", "destroy"), log);
    }

    @Test
    public void anUncreatableEventReachesTheListenerAsInternalError() {
        log.clear();
        com.google.a.a.d banner = adapter;
        com.google.a.a.f interstitial = adapter;
        banner.a(new Listener(), null, params("com.example.NoSuchEvent"), null, null, null);
        interstitial.a(new Listener(), null, params("com.example.NoSuchEvent"), null, null);
        adapter.a();
        assertEquals(Arrays.asList("failed INTERNAL_ERROR", "failed INTERNAL_ERROR"), log);
    }
}
