// Stand-in for the legacy Google Mobile Ads MediationServerParameters (obfuscated com.google.a.a.h).
package com.google.a.a;

public abstract class h {
}
