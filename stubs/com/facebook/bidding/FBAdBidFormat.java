/*
 * Stand-in for the Facebook Audience Network bidding kit: the ad formats a bid is requested for.
 */
package com.facebook.bidding;

public enum FBAdBidFormat {
    BANNER_HEIGHT_50,
    INTERSTITIAL,
    NATIVE,
    NATIVE_BANNER,
    REWARDED_VIDEO
}
