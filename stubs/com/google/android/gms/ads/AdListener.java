/*
 * Stand-in for the Google Mobile Ads SDK: the listener that AdView, InterstitialAd and AdLoader
 * report to. The project's listeners extend it and call super, so every callback is an empty body.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
