/*
 * Passes interstitial SDK events on to InterstitialAdController: a display reports the pending bid
 * as won, and an error clears the controller and reports a failed load.
 */
package com.facebook.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class FacebookInterstitialListener implements InterstitialAdListener {
    final InterstitialAdController owner;

    FacebookInterstitialListener(InterstitialAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // The bid is reported as won on the first display only and then set to null, so a later
        // display does not report it again.
        if (this.owner.bidResponse != null) {
            this.owner.bidResponse.notifyWin();
            this.owner.bidResponse = null;
        }
        this.owner.reportShown();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        this.owner.adClosed();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // The error is logged with the SDK's code and message before the controller is cleared and
        // told that the load failed.
        InterstitialAdController.logError(InterstitialAd.class.getName(), error.getErrorCode(), error.getErrorMessage());
        this.owner.onClear();
        this.owner.adLoadFailed();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.adLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.adClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
