/*
 * Run for onRefresh; hides the banner container on the UI thread (8 is View.GONE). Before the
 * first load the container is null and nothing happens.
 */
package com.facebook.internal;

final class BannerHideRunnable implements Runnable {
    final BannerAd owner;

    BannerHideRunnable(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.container != null) {
            this.owner.container.setVisibility(8);
        }

    }
}
