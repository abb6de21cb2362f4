// Stand-in for the Google Mobile Ads AdMob mediation adapter, type only.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
