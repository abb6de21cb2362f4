// Stand-in for the Google Mobile Ads InterstitialAd: never loads, so isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The real one reports true after loading.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
