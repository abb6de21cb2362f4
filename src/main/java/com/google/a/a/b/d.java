package com.google.a.a.b;

import com.google.android.gms.internal.nv;

/**
 * Relays custom event interstitial callbacks to the listener, always with the owning adapter as the
 * source.
 */
final class d implements i {

    private final b_2 a;
    private final com.google.a.a.g b;

    // The adapter passes itself as both owner and adapter; the owner is not needed here.
    public d(b_2 owner, b_2 adapter,
            com.google.a.a.g listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public void a() {
        nv.a(
                "Custom event adapter called onFailedToReceiveAd.");
        // A failure always reaches the listener as NO_FILL, as for the banner.
        b.a(a, com.google.a.b_2.NO_FILL);
    }

    @Override
    public void b() {
        nv.a("Custom event adapter called onReceivedAd.");
        b.a(a);
    }

    @Override
    public void c() {
        nv.a("Custom event adapter called onPresentScreen.");
        b.b(a);
    }

    @Override
    public void d() {
        nv.a("Custom event adapter called onDismissScreen.");
        b.c(a);
    }

    @Override
    public void e() {
        nv.a("Custom event adapter called onLeaveApplication.");
        b.d(a);
    }
}
