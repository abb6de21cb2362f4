// Stand-in for the legacy Google Mobile Ads MediationInterstitialAdapter (obfuscated com.google.a.a.f):
// destroy, request interstitial, extras class, server parameters class, show.
package com.google.a.a;

import android.app.Activity;

public interface f {

    void a();

    void a(g listener, Activity activity, h serverParameters, b_2 mediationAdRequest, k extras);

    Class b();

    Class c();

    void e();
}
