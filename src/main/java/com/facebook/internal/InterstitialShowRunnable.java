/*
 * Shows the interstitial and reports it as shown only when one has finished loading; otherwise the
 * event does nothing.
 */
package com.facebook.internal;

final class InterstitialShowRunnable implements Runnable {
    final InterstitialAdapter owner;

    InterstitialShowRunnable(InterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.interstitialAd != null) {
            if (owner.interstitialAd.isLoaded()) {
                owner.interstitialAd.show();
                owner.reportShown();
            }
        }
    }
}
