/*
 * Runs on the UI thread after an accepted bid and passes the bid payload to loadBanner, so the
 * AdView loads the ad that won the bid rather than making a new request.
 */
package com.facebook.internal;

import com.facebook.bidding.FBAdBidResponse;

final class BannerBidRunnable implements Runnable {
    final BannerBidCallback owner;
    final String placementId;
    final FBAdBidResponse response;

    BannerBidRunnable(BannerBidCallback owner, String placementId, FBAdBidResponse response) {
        this.owner = owner;
        this.placementId = placementId;
        this.response = response;
    }

    @Override
    public final void run() {
        BannerAd.loadBanner(this.owner.owner, this.placementId, this.response.getPayload());
    }
}
