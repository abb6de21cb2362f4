// Stand-in for the legacy Google Mobile Ads CustomEventInterstitialListener (unnamed in the code):
// failed, received, present screen, dismiss screen, leave application.
package com.google.a.a.b;

public interface i {

    void a();

    void b();

    void c();

    void d();

    void e();
}
