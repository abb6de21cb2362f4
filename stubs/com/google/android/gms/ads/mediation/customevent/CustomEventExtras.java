// Stand-in for the Google Mobile Ads CustomEventExtras: holds no extras.
package com.google.android.gms.ads.mediation.customevent;

import com.google.ads.mediation.NetworkExtras;

public class CustomEventExtras implements NetworkExtras {

    /**
     * Real one returns stored extras.
     */
    public Object getExtra(String label) {
        return null;
    }
}
