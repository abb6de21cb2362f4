// Stand-in for the Google Mobile Ads AdListener base (obfuscated a_2): no-op callbacks (loaded,
// failed to load, closed, opened, left application).
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
