/*
 * Hides the native menu. Once the shown ad has reached getInterval() showings, it binds the next
 * loader's ad and swaps the loaders when that ad is loaded, or else starts its load so that a
 * later hide can swap it in.
 */
package com.facebook.internal;

import android.view.View;

final class IntervalLoadTask implements Runnable {
    final MenuNativeAdController owner;

    IntervalLoadTask(MenuNativeAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.container != null) {
                this.owner.container.setVisibility(View.GONE);
            }
            if (this.owner.tickCount < this.owner.getInterval() || this.owner.nextAd == null) {
                return;
            }
            // bindAd releases the ad of currentAd, which is still the shown loader, before the
            // swap makes the new one current.
            if (MenuNativeAdLoader.isLoaded(this.owner.nextAd)) {
                MenuNativeAdController.bindAd(this.owner, this.owner.nextAd);
                MenuNativeAdController.swapAds(this.owner);
            } else {
                this.owner.nextAd.loadAd(true);
            }
        } catch (Exception e) {
        }
    }
}
