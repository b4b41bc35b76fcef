/*
 * Shows the interstitial on the UI thread when an event arrives, but only if it exists and MoPub
 * reports it ready; otherwise the event has no visible effect.
 */
package com.facebook.internal;

final class InterstitialShowTask2 implements Runnable {
    final MoPubInterstitialAd owner;

    InterstitialShowTask2(MoPubInterstitialAd o) {
        this.owner = o;
    }

    public final void run() {
        if (owner.interstitial != null && owner.interstitial.isReady()) {
            owner.interstitial.show();
        }
    }
}
