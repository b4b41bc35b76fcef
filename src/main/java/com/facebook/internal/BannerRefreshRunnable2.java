/*
 * Scheduled by onTick; requests a fallback banner bid on the UI thread, so the reply is not
 * checked against the current price.
 */
package com.facebook.internal;

final class BannerRefreshRunnable2 implements Runnable {
    final BannerAd owner;

    BannerRefreshRunnable2(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.requestBid(true);
    }
}
