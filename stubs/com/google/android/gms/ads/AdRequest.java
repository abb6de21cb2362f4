// Stand-in for the Google Mobile Ads AdRequest (unnamed in the code): built by d.a(), carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
}
