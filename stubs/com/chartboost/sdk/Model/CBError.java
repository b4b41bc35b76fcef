/*
 * Stand-in for the Chartboost SDK: the errors it hands to didFailToLoadInterstitial.
 */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        SESSION_NOT_STARTED,
        NO_AD_FOUND
    }
}
