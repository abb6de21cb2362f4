// Stand-in for the legacy Google Mobile Ads CustomEventBanner (obfuscated com.google.a.a.b.e):
// destroy, request banner.
package com.google.a.a.b;

import android.app.Activity;

public interface e {

    void a();

    void a(f listener, Activity activity, String label, String serverParameter,
            com.google.a.d adSize, com.google.a.a.b_2 mediationAdRequest, Object extra);
}
