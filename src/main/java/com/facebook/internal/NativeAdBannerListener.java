/*
 * Handles the native banner's load failures by logging and retrying, and counts leaving the app as
 * a click.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;

final class NativeAdBannerListener extends AdListener {
    final NativeAdBanner owner;

    NativeAdBannerListener(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        NativeAdBanner.logError(owner.adLoader.getClass().getName(), errorCode, "");
        owner.incrementFailCount();
        // A retry is posted after nextCacheDelay while failCount is at most tryCacheTimes; with
        // tryCacheTimes 3, a failCount of 4 posts nothing.
        if (owner.failCount <= AdConfig.tryCacheTimes) {
            owner.postDelayed(new BannerRetryRunnable(this), AdConfig.nextCacheDelay);
        }
    }

    @Override
    public final void onAdLeftApplication() {//被点击
        super.onAdLeftApplication();
        owner.adClicked();
    }
}
