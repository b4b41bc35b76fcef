/*
 * Requests a fresh native ad on the UI thread when onTick finds the loaded ad older than
 * getTimeout().
 */
package com.facebook.internal;

final class MoPubNativeRefreshTask implements Runnable {
    final MoPubNativeAd owner;

    MoPubNativeRefreshTask(MoPubNativeAd owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.requestNativeAd();
    }
}
