/*
 * Receives the native bid outcome and updates NativeAdController's price, loading and retry state.
 * Any load then runs on the UI thread through NativeBidRunnable or NativeNoBidRunnable.
 */
package com.facebook.internal;

import com.facebook.ads.NativeAd;
import com.facebook.bidding.FBAdBidResponse;

final class NativeBidCallback implements BidListener {
    final NativeAdController owner;
    final boolean fallback;

    NativeBidCallback(NativeAdController owner, boolean fallback) {
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void onBidReceived(String placementId, FBAdBidResponse response) {
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.reportBid(response.getPrice());
        // A non-fallback bid cheaper than the loaded ad's price is declined with notifyLoss; an
        // accepted bid resets shownCount so rotation restarts for the new ad.
        if (!this.fallback && "true".equals(this.owner.loadState) && this.owner.overridePrice > response.getPrice()) {
            response.notifyLoss();
        } else {
            this.owner.bidResponse = response;
            this.owner.shownCount = 0;
            this.owner.overridePrice = response.getPrice();
            this.owner.runOnUiThread(new NativeBidRunnable(this, placementId, response));
        }
    }

    @Override
    public final void onBidFailed(String placementId) {
        // A price of -1 marks that there is no bid, and a plain load follows.
        this.owner.overridePrice = -1.0;
        this.owner.loading = false;
        this.owner.bidResponse = null;
        this.owner.runOnUiThread(new NativeNoBidRunnable(this, placementId));
    }

    @Override
    public final void onBidError(String placementId, String message) {
        NativeAdController.logError(NativeAd.class.getName(), -1, message);
        // Setting failCount past tryCacheTimes makes the next getLoadState call schedule a fresh
        // fallback bid instead of waiting for delayed retries.
        this.owner.failCount = AdConfig.tryCacheTimes + 1;
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.overridePrice = 0.0;
    }
}
