/*
 * Stand-in for the Google Mobile Ads SDK: the AdMob mediation adapter, named by the code only as
 * the key of its network extras bundle.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
