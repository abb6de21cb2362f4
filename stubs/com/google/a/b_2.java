// Stand-in for the legacy Google Mobile Ads AdRequest.ErrorCode (obfuscated com.google.a.b_2).
package com.google.a;

public enum b_2 {
    NO_FILL,
    INTERNAL_ERROR
}
