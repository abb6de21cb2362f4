// Stand-in for the legacy Google Mobile Ads CustomEventBannerListener (obfuscated com.google.a.a.b.f):
// failed, received (with view), click, present screen, dismiss screen, leave application.
package com.google.a.a.b;

import android.view.View;

public interface f {

    void a();

    void a(View view);

    void b();

    void c();

    void d();

    void e();
}
