/*
 * Hides the banner container on the UI thread for onRefresh; it does nothing before the container
 * exists and swallows view errors.
 */
package com.facebook.internal;

import android.view.View;

final class MoPubBannerHideTask implements Runnable {
    final MoPubBannerAd owner;

    MoPubBannerHideTask(MoPubBannerAd owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            if (owner.bannerLayout != null) {
                owner.bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) { }
    }
}
