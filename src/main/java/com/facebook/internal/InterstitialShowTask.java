/*
 * Shows the interstitial on the UI thread only if it has finished loading, then logs the
 * impression.
 */
package com.facebook.internal;

final class InterstitialShowTask implements Runnable {
    final InterstitialAdAdapter owner;

    InterstitialShowTask(InterstitialAdAdapter owner) {
        this.owner = owner;
    }

    /**
     * 显示广告。
     */
    @Override
    public final void run() {
        // Showing and logging are skipped when no ad is ready, so an early event does nothing.
        if (owner.interstitialAd != null && owner.interstitialAd.isLoaded()) {
            owner.interstitialAd.show();
            owner.reportShown();
        }
    }
}
