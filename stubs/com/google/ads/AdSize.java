// Stand-in for the legacy Google Mobile Ads AdSize.
package com.google.ads;

/**
 * Empty, without the legacy SDK's sizes such as BANNER.
 */
public final class AdSize {
}
