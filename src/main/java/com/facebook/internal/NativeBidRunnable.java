/*
 * Runs on the UI thread after an accepted native bid and passes its payload to loadNative, which
 * replaces the previous NativeAd and loads the ad named by the bid.
 */
package com.facebook.internal;

import com.facebook.bidding.FBAdBidResponse;

final class NativeBidRunnable implements Runnable {
    final NativeBidCallback owner;
    final String placementId;
    final FBAdBidResponse response;

    NativeBidRunnable(NativeBidCallback owner, String placementId, FBAdBidResponse response) {
        this.owner = owner;
        this.placementId = placementId;
        this.response = response;
    }

    @Override
    public final void run() {
        NativeAdController.loadNative(this.owner.owner, this.placementId, this.response.getPayload());
    }
}
