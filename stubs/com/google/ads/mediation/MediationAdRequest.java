// Stand-in for the legacy Google Mobile Ads MediationAdRequest.
package com.google.ads.mediation;

public final class MediationAdRequest {
}
