// Stand-in for the legacy Google Mobile Ads NetworkExtras.
package com.google.ads.mediation;

public interface NetworkExtras {
}
