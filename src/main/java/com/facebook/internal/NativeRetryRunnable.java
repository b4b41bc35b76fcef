/*
 * Posted after a delay by NativeAdListenerImpl.onError; starts a new fallback native bid, which is
 * skipped if a load is already in flight.
 */
package com.facebook.internal;

final class NativeRetryRunnable implements Runnable {
    final NativeAdListenerImpl owner;

    NativeRetryRunnable(NativeAdListenerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.loadNativeAd(true);
    }
}
