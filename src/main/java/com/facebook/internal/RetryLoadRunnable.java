/*
 * Scheduled after a failed ad load; starts a refresh load, which loadAd skips if a load is already
 * running.
 */
package com.facebook.internal;

final class RetryLoadRunnable implements Runnable {
    final NativeBannerListener owner;

    RetryLoadRunnable(NativeBannerListener nativeAdListener) {
        this.owner = nativeAdListener;
    }

    @Override
    public final void run() {
        this.owner.owner.loadAd(true);
    }
}
