/*
 * Stand-in for the MoPub SDK: the error codes its banner, interstitial and rewarded video
 * callbacks carry; toString gives the message.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID("No ad unit id was given."),
    VIDEO_NOT_AVAILABLE("No rewarded video is loaded for this ad unit.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
