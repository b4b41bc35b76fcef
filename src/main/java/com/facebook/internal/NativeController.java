/*
 * Full-screen Facebook native interstitial (channels fullfacebook and fullfbhb). reset sends one
 * bid request, as InterstitialAdController does. loadAd serves a still-valid cached ad at once, or
 * otherwise loads a NativeAd (from a won bid's payload) through a FacebookNativeLoader that is
 * created once for the bid's placement; its callbacks come back through NativeLoaderListener.
 * onEvent hands the loader holding a loaded ad to FullFacebookActivity, which shows it with a
 * countdown before its close button; closing reports adClosed, so the next ad is preloaded.
 */
package com.facebook.internal;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.auto.inner.view.FullFacebookActivity;
import com.facebook.ads.NativeAd;
import com.facebook.bidding.FBAdBidFormat;

public final class NativeController extends FacebookBidAdapter implements NativeLoaderListener {
    FacebookNativeLoader loader;

    public NativeController(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void reset() {
        // Only the first call sends a bid; later calls do nothing while dirty stays set.
        if (!dirty) {
            dirty = true;
            BidRequester.requestBid(activity, getAdId(), FBAdBidFormat.NATIVE, new InterstitialBidCallback(this));
        }
    }

    @Override
    public final void loadAd() {
        if (isCachedValid()) {
            adLoaded();
            return;
        }
        if (loader == null) {
            loader = new FacebookNativeLoader(activity, getBidData(), this);
        }
        if (!isLoading()) {
            startLoading();
            loader.nativeAd = new NativeAd(activity, loader.adKey);
            loader.nativeAd.setAdListener(loader.adListener);
            if (bidResponse != null) {
                overridePrice = bidPrice;
                loader.nativeAd.loadAdFromBid(bidResponse.getPayload());
            } else {
                loader.nativeAd.loadAd();
            }
        }
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        // Nothing is shown until the loader holds a loaded ad.
        if (activity != null && loader != null && loader.loaded && loader.nativeAd != null) {
            FullFacebookActivity.setHolder(loader);
            activity.startActivity(new Intent(activity, FullFacebookActivity.class));
            notifyWin();
            reportShown();
        }
    }

    @Override
    public final void onDestroy() {
        if (loader != null && loader.nativeAd != null) {
            loader.nativeAd.destroy();
            loader.nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * FacebookNativeListener only forwards the load, so the loader is marked loaded here.
     */
    @Override
    public final void onAdsLoaded() {
        loader.loaded = true;
        adLoaded();
    }

    @Override
    public final void onAdFailed() {
        loader.loaded = false;
        adLoadFailed();
    }

    @Override
    public final void onAdClicked() {
        adClicked();
    }

    /**
     * FullFacebookCloseListener has destroyed the ad already; the loader is marked so that it is
     * not shown again.
     */
    @Override
    public final void onAdClosed() {
        loader.loaded = false;
        adClosed();
    }
}
