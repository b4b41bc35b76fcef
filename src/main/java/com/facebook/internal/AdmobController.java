/*
 * Full-screen AdMob native interstitial (channel fulladmob). loadAd serves a still-valid cached ad
 * at once, or otherwise loads one native ad through an AdMobNativeLoader that is created once.
 * onEvent hands the loader holding a loaded ad to FullAdmobActivity, which shows it with a countdown
 * before its close button. The loader's callbacks come back through NativeLoaderListener.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.auto.inner.view.FullAdmobActivity;

public final class AdmobController extends BaseAdAdapter implements NativeLoaderListener {
    AdMobNativeLoader loader;

    public AdmobController(@NonNull AdNetworkConfig adInfo, String placementId) {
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
    public final void loadAd() {
        if (isCachedValid()) {
            adLoaded();
            return;
        }
        if (loader == null) {
            loader = new AdMobNativeLoader(activity, getBidData(), this);
        }
        if (!isLoading()) {
            startLoading();
            loader.adLoader.loadAd(AdRequestHelper.createRequestBuilder().build());
        }
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        // Nothing is shown until the loader holds a loaded ad.
        if (activity != null && loader != null && loader.loaded && loader.nativeAd != null) {
            FullAdmobActivity.setHolder(loader);
            activity.startActivity(new Intent(activity, FullAdmobActivity.class));
            reportShown();
        }
    }

    @Override
    public final void onDestroy() {
        AdRequestHelper.destroy();
        super.onDestroy();
    }

    @Override
    public final void onAdsLoaded() {
        adLoaded();
    }

    @Override
    public final void onAdFailed() {
        adLoadFailed();
    }

    @Override
    public final void onAdClicked() {
        adClicked();
    }

    @Override
    public final void onAdClosed() {
        // adClosed marks the ad as used and asks AdManager to preload the next one.
        adClosed();
    }
}
