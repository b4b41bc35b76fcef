/*
 * Runs on the UI thread after a failed native bid and calls loadNative with a null payload, so the
 * NativeAd makes a plain loadAd.
 */
package com.facebook.internal;

final class NativeNoBidRunnable implements Runnable {
    final NativeBidCallback owner;
    final String placementId;

    NativeNoBidRunnable(NativeBidCallback owner, String placementId) {
        this.owner = owner;
        this.placementId = placementId;
    }

    @Override
    public final void run() {
        NativeAdController.loadNative(this.owner.owner, this.placementId, null);
    }
}
