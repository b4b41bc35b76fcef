/*
 * Runs on the UI thread after a bid is accepted. It replaces the controller's NativeBannerAd with
 * a new one for the placement and loads it from the bid's payload. loadState stays "false" until
 * NativeBannerListener reports the load.
 */
package com.facebook.internal;

import com.facebook.ads.NativeBannerAd;
import com.facebook.bidding.FBAdBidResponse;

final class BidSuccessRunnable implements Runnable {
    final BidRequestListener owner;
    final String placementId;
    final FBAdBidResponse response;

    BidSuccessRunnable(BidRequestListener bidRequestListener, String placementId, FBAdBidResponse response) {
        this.owner = bidRequestListener;
        this.placementId = placementId;
        this.response = response;
    }

    @Override
    public final void run() {
        String payload = this.response.getPayload();
        this.owner.owner.loadState = "false";
        // onBidReceived cleared loading, so it is set again here for the ad load. If the activity
        // or container is missing, or a load is running, only loadState changes.
        if (this.placementId != null && this.owner.owner.activity != null && this.owner.owner.container != null && !this.owner.owner.loading) {
            this.owner.owner.loading = true;
            if (this.owner.owner.nativeAd != null) {
                this.owner.owner.nativeAd.unregisterView();
                this.owner.owner.nativeAd.destroy();
            }
            this.owner.owner.nativeAd = new NativeBannerAd(this.owner.owner.activity, this.placementId);
            this.owner.owner.nativeAd.setAdListener(new NativeBannerListener(this.owner.owner));
            // A null payload falls back to a normal load with no bid.
            if (payload == null) {
                this.owner.owner.nativeAd.loadAd();
            } else {
                this.owner.owner.nativeAd.loadAdFromBid(payload);
            }
        }
    }
}
