/*
 * Reaches through the failing MoPubNativeListener to its MenuNativeAd and calls loadAd again.
 */
package com.facebook.internal;

final class ReloadAdTask implements Runnable {
    final MoPubNativeListener owner;

    ReloadAdTask(MoPubNativeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.loadAd();
    }
}
