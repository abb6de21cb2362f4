// Stand-in for the Google Mobile Ads AdRequest.Builder (obfuscated d): a() builds an empty request.
package com.google.android.gms.ads;

public final class d {

    public AdRequest a() {
        return new AdRequest();
    }
}
