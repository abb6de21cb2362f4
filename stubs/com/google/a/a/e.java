// Stand-in for the legacy Google Mobile Ads MediationBannerListener (obfuscated com.google.a.a.e):
// failed, received, present screen, dismiss screen, leave application, click.
package com.google.a.a;

public interface e {

    void a(d adapter, com.google.a.b_2 errorCode);

    void a(d adapter);

    void b(d adapter);

    void c(d adapter);

    void d(d adapter);

    void e(d adapter);
}
