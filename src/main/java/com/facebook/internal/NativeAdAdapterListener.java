/*
 * Handles native loader failures and clicks. Each failure marks the ad not loaded and counts it,
 * and a retry is posted after AdConfig.nextCacheDelay until the count passes
 * AdConfig.tryCacheTimes. After that, the adapter's getLoadState takes over reloading.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class NativeAdAdapterListener extends AdListener {
    final NativeAdAdapter owner;

    NativeAdAdapterListener(NativeAdAdapter owner) {
        this.owner = owner;
    }

    /**
     * 广告加载失败。
     *
     * @param errorCode 错误代码。
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        String loaderName = NativeAppInstallAd.class.getName();
        BaseAdAdapter.logError(loaderName, errorCode, "");
        // Only loadState is changed here; adLoadFailed is not called, so its tracker and banner
        // notifications are skipped.
        owner.loadState = "false";
        owner.incrementFailCount();
        // With tryCacheTimes 2, the first two failures retry and the third stops; from then on
        // getLoadState posts reloads.
        if (owner.failCount > AdConfig.tryCacheTimes)
            return;
        // Runs NativeRetryTask after AdConfig.nextCacheDelay.
        owner.postDelayed(new NativeRetryTask(this), AdConfig.nextCacheDelay);
    }

    /**
     * 记录广告点击事件。
     */
    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
        owner.adClicked();
    }
}
