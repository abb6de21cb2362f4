// Stand-in for the Google Mobile Ads MediationBannerListener (obfuscated ads.b.d): loaded, failed,
// opened, closed, left application, clicked.
package com.google.android.gms.ads.b;

import com.google.a.a.a.a_2;

public interface d {

    void a(a_2 adapter);

    void a(a_2 adapter, int errorCode);

    void b(a_2 adapter);

    void c(a_2 adapter);

    void d(a_2 adapter);

    void e(a_2 adapter);
}
