// Stand-in for the Google Mobile Ads InterstitialAd (obfuscated f): never loads, so d() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public final class f {

    public f(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
    }

    public void a(AdRequest request) {
    }

    public boolean d() {
        return false;
    }

    public void f() {
    }
}
