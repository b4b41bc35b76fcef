/*
 * Posts requestNativeAd to the UI thread when getLoadState finds delayed retries exhausted.
 */
package com.facebook.internal;

final class NativeRequestTask implements Runnable {
    final MoPubNativeAd owner;

    NativeRequestTask(MoPubNativeAd o) {
        this.owner = o;
    }

    public final void run() {
        owner.requestNativeAd();
    }
}
