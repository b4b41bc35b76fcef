/*
 * Maps interstitial callbacks onto the adapter: it reports loads, logs and reports load failures
 * with the SDK error code, reports closing, and counts leaving the app as a click.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialListener extends AdListener {
    final InterstitialAdapter owner;

    InterstitialListener(InterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        owner.adLoaded();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        InterstitialAdapter.logError(InterstitialAd.class.getName(), errorCode, "");
        owner.adLoadFailed();
    }

    @Override
    public final void onAdClosed() {
        owner.adClosed();
    }

    @Override
    public final void onAdLeftApplication() {//当用户退出应用程序，从而导致应用程序进入后台
        owner.adClicked();
    }
}
