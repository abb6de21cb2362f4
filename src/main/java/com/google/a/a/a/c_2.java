package com.google.a.a.a;

import com.google.android.gms.ads.b.f;

/**
 * Forwards each callback to the mediation listener, always passing adapter a as the source.
 */
final class c_2 extends com.google.android.gms.ads.a_2 {
    private final f b;
    private final a_2 a;

    public c_2(a_2 adListener, f mediationListener) {
        this.a = adListener;
        this.b = mediationListener;
    }

    @Override
    public void a() {
        b.a(a);
    }

    @Override
    public void a(int errorCode) {
        b.a(a, errorCode);
    }

    @Override
    public void b() {
        b.c(a);
    }

    @Override
    public void c() {
        // Here this event maps to a single listener call.
        b.b(a);
    }

    @Override
    public void d() {
        b.d(a);
    }
}
