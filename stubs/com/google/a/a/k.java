// Stand-in for the legacy Google Mobile Ads NetworkExtras (obfuscated com.google.a.a.k).
package com.google.a.a;

public interface k {
}
