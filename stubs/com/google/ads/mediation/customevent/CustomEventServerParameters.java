// Stand-in for the legacy Google Mobile Ads CustomEventServerParameters: label, custom event class
// name, server parameter.
package com.google.ads.mediation.customevent;

import com.google.ads.mediation.MediationServerParameters;

public final class CustomEventServerParameters extends MediationServerParameters {
    public String label;
    public String className;
    public String parameter;
}
