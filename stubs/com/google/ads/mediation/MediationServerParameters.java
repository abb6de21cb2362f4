// Stand-in for the legacy Google Mobile Ads MediationServerParameters.
package com.google.ads.mediation;

public abstract class MediationServerParameters {
}
