package com.google.a.a.b;

import android.view.View;

import com.google.android.gms.internal.nv;

/**
 * Relays custom event callbacks to the listener, always with the owning adapter as the source.
 */
final class c_2 implements f {

    private final b_2 a;
    private final com.google.a.a.e b;

    public c_2(b_2 adapter,
            com.google.a.a.e listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public void a() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        // A failure always reaches the listener as NO_FILL, never as another error code.
        b.a(a, com.google.a.b_2.NO_FILL);
    }

    @Override
    public void a(View adView) {
        nv.a("Custom event adapter called onReceivedAd.");
        // The view is stored before the listener is told, so d() already returns it during that
        // call.
        a.a(adView);
        b.a(a);
    }

    @Override
    public void b() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        b.e(a);
    }

    @Override
    public void c() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        b.b(a);
    }

    @Override
    public void d() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        b.c(a);
    }

    @Override
    public void e() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        b.d(a);
    }
}
