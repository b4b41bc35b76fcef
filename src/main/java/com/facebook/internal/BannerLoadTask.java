/*
 * Posted by onTick to reload the existing banner on the UI thread: refreshes consent, resets the
 * tick counter and marks the adapter as loading. onTick only posts it once banner is non-null.
 */
package com.facebook.internal;

final class BannerLoadTask implements Runnable {
    final MoPubBannerAd owner;

    BannerLoadTask(MoPubBannerAd owner) {
        this.owner = owner;
    }

    public final void run() {
        MoPubSdkManager.updateGdprConsent();
        owner.refreshCount = 0;
        owner.banner.loadAd();
        owner.loading = true;
    }
}
