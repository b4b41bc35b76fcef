/*
 * Delayed retry after a failed native request; loading was already cleared, so requestNativeAd
 * proceeds.
 */
package com.facebook.internal;

final class NativeRetryTask2 implements Runnable {
    final NativeNetworkListener owner;

    NativeRetryTask2(NativeNetworkListener o) {
        this.owner = o;
    }

    public final void run() {
        owner.owner.requestNativeAd();
    }
}
