/*
 * Routes interstitial SDK callbacks to the adapter's base state methods. Loads and failures update
 * loadState and loading, a failure also logs the error code, a close triggers the preload logic in
 * adClosed, and leaving the app is recorded as a click.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class AdmobInterstitialListener extends AdListener {
    final InterstitialAdAdapter owner;

    AdmobInterstitialListener(InterstitialAdAdapter owner) {
        this.owner = owner;
    }

    /**
     * 广告加载成功。
     */
    @Override
    public final void onAdLoaded() {
        owner.adLoaded();
    }

    /**
     * 广告加载失败。
     *
     * @param errorCode 错误代码。
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        BaseAdAdapter.logError(InterstitialAd.class.getName(), errorCode, "");
        owner.adLoadFailed();
    }

    /**
     * 广告关闭。
     */
    @Override
    public final void onAdClosed() {
        // adClosed marks the ad as used and asks AdManager to preload the next one.
        owner.adClosed();
    }

    /**
     * 记录点击事件。
     */
    @Override
    public final void onAdLeftApplication() {
        owner.adClicked();
    }

}
