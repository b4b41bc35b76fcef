/*
 * Runs on the UI thread after a failed bid and calls loadBanner with a null payload, so the banner
 * falls back to a plain loadAd.
 */
package com.facebook.internal;

final class BannerNoBidRunnable implements Runnable {
    final BannerBidCallback owner;
    final String placementId;

    BannerNoBidRunnable(BannerBidCallback owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        BannerAd.loadBanner(this.owner.owner, this.placementId, null);
    }
}
