/*
 * Relays AdView callbacks to the banner adapter. A failure logs the error code under the AdView
 * class name and calls adLoadFailed, which clears loading so onTick starts counting toward a
 * retry. A load calls adLoaded, and leaving the app is recorded as a click.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class AdMobBannerListener extends AdListener {
    final BannerCreateTask owner;

    AdMobBannerListener(BannerCreateTask owner) {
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
        BannerAdAdapter.logError(AdView.class.getName(), errorCode, "");
        owner.owner.adLoadFailed();
    }

    /**
     * 广告加载成功。
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        owner.owner.adLoaded();
    }

    /**
     * 记录广告点击事件。
     */
    @Override
    public final void onAdLeftApplication() {
        owner.owner.adClicked();
    }
}
