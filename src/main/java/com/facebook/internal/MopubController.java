/*
 * Full-screen MoPub native interstitial ("fullmopub"). loadAd requests one native ad through a
 * MoPubNativeLoader created once, whose results come back through NativeLoaderListener methods. An
 * event hands the loaded ad to FullMopubActivity, which shows it with a countdown before its
 * close button; closing reports adClosed, so the next ad is preloaded.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.auto.inner.view.FullMopubActivity;

public final class MopubController extends BaseAdAdapter implements NativeLoaderListener {
    MoPubNativeLoader loader;

    public MopubController(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        MoPubSdkManager.init(activity, getBidData());
    }

    @Override
    public final void loadAd() {
        // A still-valid cached ad is reported as loaded at once, without a network request.
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        if (loader == null && activity != null) {
            loader = new MoPubNativeLoader(activity, getBidData(), this);
        }

        if (!isLoading()) {
            startLoading();
            MoPubSdkManager.updateGdprConsent();
            loader.loading = true;
            loader.mopubNative.makeRequest();
        }
    }

    @Override
    public final void onEvent(Object[] action) {
        super.onEvent(action);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows only a loaded ad; FullMopubActivity reads it from the static holder.
                if (activity != null && loader != null && loader.loaded && loader.nativeAd != null) {
                    FullMopubActivity.setHolder(loader);
                    activity.startActivity(new Intent(activity, FullMopubActivity.class));
                    reportShown();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        if (loader != null) {
            loader.mopubNative.destroy();
            if (loader.nativeAd != null) {
                loader.nativeAd.destroy();
            }
            loader = null;
        }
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
        adClosed();
    }
}
