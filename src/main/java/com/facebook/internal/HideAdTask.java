/*
 * Hides the container. Once intervalCounter has reached getInterval, it shows the preloaded
 * pendingAd, requesting a load first if none exists yet.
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

            if (this.owner.pendingAd == null) {
                this.owner.loadAd();
            }

            if (this.owner.pendingAd != null) {
                this.owner.showNativeAd(this.owner.pendingAd);
            }
        } catch (Exception e) {

        }
    }
}
