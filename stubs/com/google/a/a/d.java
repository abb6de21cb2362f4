// Stand-in for the legacy Google Mobile Ads MediationBannerAdapter (obfuscated com.google.a.a.d):
// destroy, request banner, extras class, server parameters class, banner view.
package com.google.a.a;

import android.app.Activity;
import android.view.View;

public interface d {

    void a();

    void a(e listener, Activity activity, h serverParameters, com.google.a.d adSize,
            b_2 mediationAdRequest, k extras);

    Class b();

    Class c();

    View d();
}
