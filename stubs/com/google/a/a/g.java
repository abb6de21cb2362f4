// Stand-in for the legacy Google Mobile Ads MediationInterstitialListener (obfuscated
// com.google.a.a.g): failed, received, present screen, dismiss screen, leave application.
package com.google.a.a;

public interface g {

    void a(f adapter, com.google.a.b_2 errorCode);

    void a(f adapter);

    void b(f adapter);

    void c(f adapter);

    void d(f adapter);
}
