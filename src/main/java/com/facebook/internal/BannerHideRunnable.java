/*
 * Run for onRefresh; hides the banner container on the UI thread. Before the
 * first load the container is null and nothing happens.
 */
package com.facebook.internal;

import android.view.View;

final class BannerHideRunnable implements Runnable {
    final BannerAd owner;

    BannerHideRunnable(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.container != null) {
            this.owner.container.setVisibility(View.GONE);
        }

    }
}
