/*
 * Posted by getLoadState after retries run out; starts a fallback native bid on the UI thread, so
 * the reply is accepted whatever its price.
 */
package com.facebook.internal;

final class NativeRefreshRunnable implements Runnable {
    final NativeAdController owner;

    NativeRefreshRunnable(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loadNativeAd(true);
    }
}
