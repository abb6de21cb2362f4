// Stand-in for the legacy Google Mobile Ads CustomEventInterstitial (obfuscated com.google.a.a.b.g):
// destroy, request interstitial, show.
package com.google.a.a.b;

import android.app.Activity;

public interface g {

    void a();

    void a(i listener, Activity activity, String label, String serverParameter,
            com.google.a.a.b_2 mediationAdRequest, Object extra);

    void b();
}
