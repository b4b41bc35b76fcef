/*
 * Hides the container. Once intervalCounter has reached getInterval, it shows the preloaded
 * bottomNativeAd, requesting a load first if none exists yet.
 */
package com.facebook.internal;

import android.view.View;

final class HideAdTask implements Runnable {
    final MenuNativeAd owner;

    HideAdTask(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.container != null) {
                this.owner.container.setVisibility(View.GONE);
            }

            // Below the interval the ad stays hidden; for example, counter 2 with interval 3
            // returns here.
            if (this.owner.intervalCounter < this.owner.getInterval()) {
                return;
            }

            if (this.owner.bottomNativeAd == null) {
                this.owner.loadAd();
            }

            if (this.owner.bottomNativeAd != null) {
                this.owner.showNativeAd(this.owner.bottomNativeAd);
            }
        } catch (Exception e) {

        }
    }
}
