/*
 * Callback whose dismiss() shows the interstitial held by the runnable's controller; MaskActivity
 * or the runnable calls it.
 */
package com.facebook.internal;

final class ShowAdCallback implements AdDismissible {
    final FacebookInterstitialShowRunnable owner;

    ShowAdCallback(FacebookInterstitialShowRunnable runnable) {
        this.owner = runnable;
    }

    @Override
    public final void dismiss() {
        this.owner.owner.interstitialAd.show();
    }
}
