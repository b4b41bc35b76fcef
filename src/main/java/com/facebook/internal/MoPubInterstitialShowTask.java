/*
 * Shows the interstitial on the UI thread when an event arrives, but only if it exists and MoPub
 * reports it ready; otherwise the event has no visible effect.
 */
package com.facebook.internal;

final class MoPubInterstitialShowTask implements Runnable {
    final MoPubInterstitialAd owner;

    MoPubInterstitialShowTask(MoPubInterstitialAd owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.interstitial != null && owner.interstitial.isReady()) {
            owner.interstitial.show();
        }
    }
}
