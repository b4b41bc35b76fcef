/*
 * Runs on the UI thread after a failed bid. It marks the banner as not loaded and loads a new
 * NativeBannerAd for the placement without a bid payload. No load starts if the placement,
 * activity or container is missing, or if a load is already running.
 */
package com.facebook.internal;

import com.facebook.ads.NativeBannerAd;

final class ErrorRunnable implements Runnable {
    final BidRequestListener owner;
    final String placementId;

    ErrorRunnable(BidRequestListener bidRequestListener, String placementId) {
        this.owner = bidRequestListener;
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        this.owner.owner.loadState = "false";
        // Only loadState changes when any of these checks fails.
        if (this.placementId != null && this.owner.owner.activity != null && this.owner.owner.container != null && !this.owner.owner.loading) {
            this.owner.owner.loading = true;
            // The previous ad is unregistered and destroyed before the new one takes its place.
            if (this.owner.owner.nativeAd != null) {
                this.owner.owner.nativeAd.unregisterView();
                this.owner.owner.nativeAd.destroy();
            }
            this.owner.owner.nativeAd = new NativeBannerAd(this.owner.owner.activity, this.placementId);
            this.owner.owner.nativeAd.setAdListener(new NativeBannerListener(this.owner.owner));
            this.owner.owner.nativeAd.loadAd();
        }
    }
}
