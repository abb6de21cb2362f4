package com.google.a.a.a;

import com.google.android.gms.ads.b.d;

/**
 * Forwards each callback to the mediation listener, always passing adapter a as the source.
 */
final class b_2 extends com.google.android.gms.ads.a_2 {
    private final d b;
    private final a_2 a;

    public b_2(a_2 adListener, d mediationListener) {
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
        // One event becomes two listener calls, always in this order.
        b.e(a);
        b.b(a);
    }

    @Override
    public void d() {
        b.d(a);
    }
}
