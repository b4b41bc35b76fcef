/*
 * Scheduled by onTick; requests a fallback banner bid on the UI thread, so the reply is not
 * checked against the current price.
 */
package com.facebook.internal;

final class BannerRefreshBidRunnable implements Runnable {
    final BannerAd owner;

    BannerRefreshBidRunnable(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.requestBid(true);
    }
}
