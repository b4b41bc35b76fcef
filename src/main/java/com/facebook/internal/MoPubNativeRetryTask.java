/*
 * Delayed retry after a failed native request; loading was already cleared, so requestNativeAd
 * proceeds.
 */
package com.facebook.internal;

final class MoPubNativeRetryTask implements Runnable {
    final NativeNetworkListener owner;

    MoPubNativeRetryTask(NativeNetworkListener owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.owner.requestNativeAd();
    }
}
