/*
 * Passes the bid result to a Facebook interstitial, full-screen native or rewarded video adapter.
 * An accepted bid is kept for loadAd, and its price is recorded with setBid. Failure and error
 * both drop the held bid, and an error also logs its message before setNoBid.
 */
package com.facebook.internal;

import com.facebook.ads.InterstitialAd;
import com.facebook.bidding.FBAdBidResponse;

final class InterstitialBidCallback implements BidListener {
    final FacebookBidAdapter owner;

    InterstitialBidCallback(FacebookBidAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onBidReceived(String placementId, FBAdBidResponse response) {
        this.owner.bidResponse = response;
        this.owner.setBid(placementId, response.getPrice());
    }

    @Override
    public final void onBidFailed(String placementId) {
        this.owner.bidResponse = null;
        this.owner.resetWithData(placementId);
    }

    @Override
    public final void onBidError(String placementId, String message) {
        this.owner.bidResponse = null;
        InterstitialAdController.logError(InterstitialAd.class.getName(), -1, message);
        this.owner.setNoBid(placementId);
    }
}
