/*
 * Requests a fresh native ad on the UI thread when onTick finds the loaded ad older than
 * getTimeout().
 */
package com.facebook.internal;

final class NativeRefreshTask2 implements Runnable {
    final MoPubNativeAd owner;

    NativeRefreshTask2(MoPubNativeAd o) {
        this.owner = o;
    }

    public final void run() {
        owner.requestNativeAd();
    }
}
