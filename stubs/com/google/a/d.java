// Stand-in for the legacy Google Mobile Ads AdSize (obfuscated com.google.a.d).
package com.google.a;

public final class d {
}
