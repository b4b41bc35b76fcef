/*
 * Receives NativeAd events and feeds them back into NativeAdController. Failures mark the ad not
 * loaded and drive a delayed retry, successful loads trigger rendering, and clicks are forwarded.
 */
package com.facebook.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

final class NativeAdListenerImpl implements NativeAdListener {
    final NativeAdController owner;

    NativeAdListenerImpl(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        NativeAdController.logError(NativeAd.class.getName(), error.getErrorCode(), error.getErrorMessage());
        this.owner.loadState = "false";
        this.owner.loading = false;
        this.owner.incrementFailCount();
        // Retries after AdConfig.nextCacheDelay only while failCount is within tryCacheTimes; past
        // that limit, getLoadState takes over recovery.
        if (this.owner.failCount <= AdConfig.tryCacheTimes) {
            this.owner.postDelayed(new NativeRetryRunnable(this), AdConfig.nextCacheDelay);
        }

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.adLoaded();
        // Events from a NativeAd that has already been replaced still count as loaded but are not
        // rendered.
        if (this.owner.nativeAd == ad && this.owner.activity != null) {
            this.owner.needsRender = true;
            NativeAdController.renderAd(this.owner);
        }

    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.adClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
