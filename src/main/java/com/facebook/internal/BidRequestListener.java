/*
 * Receives the result of a banner bid request and updates the controller's loading, bid and price
 * state. An accepted bid or a failed request hands over to a UI-thread runnable that creates the
 * ad.
 */
package com.facebook.internal;

import com.facebook.ads.NativeAd;
import com.facebook.bidding.FBAdBidResponse;

final class BidRequestListener implements BidListener {
    final NativeBannerController owner;
    final boolean refresh;

    BidRequestListener(NativeBannerController controller, boolean refresh) {
        this.owner = controller;
        this.refresh = refresh;
    }

    @Override
    public final void onBidFailed(String placementId) {
        // The price becomes -1 and the bid is dropped; ErrorRunnable then loads an ad without a
        // bid.
        this.owner.overridePrice = -1.0d;
        this.owner.loading = false;
        this.owner.bidResponse = null;
        this.owner.runOnUiThread(new ErrorRunnable(this, placementId));
    }

    @Override
    public final void onBidReceived(String placementId, FBAdBidResponse response) {
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.reportBid(response.getPrice());
        // Example: with an ad loaded at overridePrice 2.0, a non-refresh bid of 1.5 is reported
        // lost and a bid of 2.5 replaces the ad. Refresh bids, and bids made while no ad is
        // loaded, are always accepted.
        if (this.refresh || !"true".equals(this.owner.loadState) || this.owner.overridePrice <= response.getPrice()) {
            this.owner.bidResponse = response;
            this.owner.overridePrice = response.getPrice();
            this.owner.runOnUiThread(new BidSuccessRunnable(this, placementId, response));
            return;
        }
        response.notifyLoss();
    }

    @Override
    public final void onBidError(String placementId, String message) {
        NativeBannerController.logError(NativeAd.class.getName(), -1, message);
        // Puts failCount past tryCacheTimes, so getLoadState starts a new load once loadState is
        // "false".
        this.owner.failCount = AdConfig.tryCacheTimes + 1;
        this.owner.bidSet = true;
        this.owner.loading = false;
        this.owner.overridePrice = 0.0d;
    }
}
