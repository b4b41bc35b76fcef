/*
 * Stand-in for the Chartboost SDK: the named locations an interstitial is cached and shown at.
 */
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_LEADERBOARD = "Leaderboard";
}
