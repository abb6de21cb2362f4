// Stand-in for the legacy Google Mobile Ads MediationAdRequest (obfuscated com.google.a.a.b_2).
package com.google.a.a;

public final class b_2 {
}
