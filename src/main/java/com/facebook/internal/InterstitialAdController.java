/*
 * Loads a bid-based interstitial. reset sends one bid request, and InterstitialBidCallback
 * records its result through the base adapter. loadAd then loads from the held bid payload, makes
 * a plain load when a price is set, or fails. The InterstitialAd is created once and reused, and
 * onEvent hands display to FacebookInterstitialShowRunnable on the UI thread.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.bidding.FBAdBidFormat;

public final class InterstitialAdController extends FacebookBidAdapter {
    InterstitialAd interstitialAd;

    public InterstitialAdController(@NonNull AdNetworkConfig config, String placement) {
        super(config, placement);
    }

    @Override
    public final void reset() {
        // Only the first call sends a bid; later calls do nothing while dirty stays set.
        if (!this.dirty) {
            this.dirty = true;
            BidRequester.requestBid(this.activity, this.getAdId(), FBAdBidFormat.INTERSTITIAL, new InterstitialBidCallback(this));
        }
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        this.runOnUiThread(new FacebookInterstitialShowRunnable(this));
    }

    @Override
    public final void onClear() {
        // Clearing reports the held bid as lost and drops it, so loadAd never loads it again;
        // unlike the banner and native formats, no new bid is requested here.
        if (this.bidResponse != null) {
            this.bidResponse.notifyLoss();
            this.bidResponse = null;
        }

    }

    @Override
    public final void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }

        super.onDestroy();
    }

    @Override
    public final void loadAd() {
        // A cached ad that is still valid is reported as loaded without calling the SDK.
        if (this.isCachedValid()) {
            this.adLoaded();
        } else {
            if (this.interstitialAd == null) {
                this.interstitialAd = new InterstitialAd(this.activity, this.getBidData());
                this.interstitialAd.setAdListener(new FacebookInterstitialListener(this));
            }

            if (!this.isLoading()) {
                this.startLoading();
                // A held bid loads its own payload and takes bidPrice as the override price;
                // without one, a positive getPrice() allows a plain load, and otherwise the load
                // fails at once.
                if (this.bidResponse != null) {
                    this.overridePrice = this.bidPrice;
                    this.interstitialAd.loadAdFromBid(CacheFlag.ALL, this.bidResponse.getPayload());
                } else if (this.getPrice() > 0.0D) {
                    this.interstitialAd.loadAd(CacheFlag.ALL);
                } else {
                    this.adLoadFailed();
                }

            }
        }
    }
}
