/*
 * Receives the outcome of one BannerAd bid request and updates the banner's shared price and
 * loading state. Any actual load is handed to a runnable on the UI thread.
 */
package com.facebook.internal;

import com.facebook.ads.AdView;
import com.facebook.bidding.FBAdBidResponse;

final class BannerBidCallback implements BidListener {
    final BannerAd owner;
    final boolean fallback;

    BannerBidCallback(BannerAd owner, boolean fallback) {
        this.owner = owner;
        this.fallback = fallback;
    }

    @Override
    public final void onBidFailed(String placementId) {
        // A failed bid sets the price to -1 and loads a non-bid ad through BannerNoBidRunnable.
        this.owner.overridePrice = -1.0;
        this.owner.loading = false;
        this.owner.bidResponse = null;
        this.owner.runOnUiThread(new BannerNoBidRunnable(this, placementId));
    }

    @Override
    public final void onBidReceived(String placementId, FBAdBidResponse response) {
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.reportBid(response.getPrice());
        // A non-fallback bid lower than the price of an already loaded banner is rejected: with
        // overridePrice 2.0 and a bid of 1.5, notifyLoss is called and the current ad stays.
        if (!fallback && "true".equals(this.owner.loadState) && this.owner.overridePrice > response.getPrice()) {
            response.notifyLoss();
            return;
        }
        this.owner.bidResponse = response;
        this.owner.overridePrice = response.getPrice();
        this.owner.runOnUiThread(new BannerBidRunnable(this, placementId, response));
    }

    @Override
    public final void onBidError(String placementId, String message) {
        BannerAd.logError(AdView.class.getName(), -1, message);
        // An error schedules no load; a price of 0 lets any positive later bid pass the price
        // check.
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.overridePrice = 0.0;
    }
}
