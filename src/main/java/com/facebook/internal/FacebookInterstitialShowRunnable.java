/*
 * Shows a loaded interstitial on the UI thread if it is still valid, either directly or by first
 * starting MaskActivity, which is handed the callback that calls show().
 */
package com.facebook.internal;

import android.content.Intent;

import com.auto.inner.view.MaskActivity;

final class FacebookInterstitialShowRunnable implements Runnable {
    final InterstitialAdController owner;

    FacebookInterstitialShowRunnable(InterstitialAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        // Nothing happens unless an ad exists, has loaded and has not been invalidated, so an
        // invalidated ad is never shown from here.
        if (this.owner.interstitialAd != null && this.owner.interstitialAd.isAdLoaded() && !this.owner.interstitialAd.isAdInvalidated()) {
            InterstitialAdController controller = this.owner;
            AdDismissible dismissible = new ShowAdCallback(this);
            // With no activity there is nothing to start MaskActivity from, so the ad is shown at
            // once.
            if (controller.activity == null) {
                dismissible.dismiss();
            } else if (AdConfig.interstitialCoverTime >= 0.2d && controller.isCoverEnabled()) {
                // The mask activity shows the ad through the callback
                MaskActivity.setCallback(dismissible);
                controller.activity.startActivity(new Intent(controller.activity, MaskActivity.class));
            } else {
                dismissible.dismiss();
            }
        }
    }
}
