// Stand-in for the legacy Google Mobile Ads AdRequest: its ErrorCode.
package com.google.ads;

public final class AdRequest {

    /**
     * Lacks the legacy SDK's INVALID_REQUEST and NETWORK_ERROR codes.
     */
    public enum ErrorCode {
        NO_FILL,
        INTERNAL_ERROR
    }
}
