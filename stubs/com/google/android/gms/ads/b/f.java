// Stand-in for the Google Mobile Ads MediationInterstitialListener (obfuscated ads.b.f): loaded,
// failed, opened, closed, left application.
package com.google.android.gms.ads.b;

import com.google.a.a.a.a_2;

public interface f {

    void a(a_2 adapter);

    void a(a_2 adapter, int errorCode);

    void b(a_2 adapter);

    void c(a_2 adapter);

    void d(a_2 adapter);
}
