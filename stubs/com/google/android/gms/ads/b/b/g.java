// Stand-in for the Google Mobile Ads CustomEventExtras (obfuscated ads.b.b.g): holds no extras.
package com.google.android.gms.ads.b.b;

import com.google.a.a.k;

public class g implements k {

    public Object a(String label) {
        return null;
    }
}
