// Stand-in for the Google Mobile Ads AdListener under its plain name, with onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {

    public void onAdFailedToLoad(int errorCode) {
    }
}
