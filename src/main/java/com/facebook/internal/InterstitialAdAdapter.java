/*
 * Loads and shows interstitial ads through a Google Mobile Ads InterstitialAd that is created
 * lazily and then reused. loadAd serves a still-valid cached ad at once, or otherwise starts one
 * request at a time that the base tick timeout can fail. onEvent posts InterstitialShowTask to
 * show a loaded ad, and AdmobInterstitialListener reports load, failure, close and click.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

/**
 * 插屏广告适配器类。
 *
 * @see BaseAdAdapter
 *
 */

public final class InterstitialAdAdapter extends BaseAdAdapter {

    /**
     * 广告展示对象。
     */
    InterstitialAd interstitialAd;

    /**
     * 创建插屏广告适配器类的新实例。
     *
     * @param adInfo       广告基本信息。
     * @param placementId placement id。
     */
    public InterstitialAdAdapter(@NonNull AdNetworkConfig adInfo, String placementId) {
        super(adInfo, placementId);
    }

    @Override
    public final void attach(Activity activity,
                             RelativeLayout adLayout) {
        super.attach(activity, adLayout);
        getBidData();
        AdRequestHelper.initialize();
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        runOnUiThread(new InterstitialShowTask(this));
    }

    /**
     * 请求加载广告。
     */
    @Override
    public final void loadAd() {
        // A fresh cached ad is reported loaded again without a request. A stale one has already
        // been marked "false" inside isCachedValid.
        if (isCachedValid()) {
            adLoaded();
            return;
        }
        // Created once on the first load; it needs activity, so attach must have run before.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getBidData());
            interstitialAd.setAdListener(new AdmobInterstitialListener(this));
        }
        // Prevents overlapping requests. startLoading resets ticks so the base onTick can time the
        // request out.
        if (!isLoading()) {
            startLoading();
            interstitialAd.loadAd(AdRequestHelper.createRequestBuilder().build());
        }
    }

    /**
     * 释放资源。
     */
    @Override
    public final void onDestroy() {
        AdRequestHelper.destroy();
        super.onDestroy();
    }
}
