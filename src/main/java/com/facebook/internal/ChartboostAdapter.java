/*
 * Runs Chartboost interstitials through the shared adapter lifecycle. loadAd starts the SDK once
 * from the ad unit id, then caches an interstitial at the leaderboard location. ChartboostListener
 * reports the outcome, the activity lifecycle calls are forwarded to the SDK, and onEvent shows
 * the ad through ChartboostShowRunnable.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostAdapter extends BaseAdAdapter {
    ChartboostDelegate delegate;
    boolean started;

    public ChartboostAdapter(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
        started = false;
        delegate = new ChartboostListener(this);
    }

    @Override
    public void onStart() {
        Chartboost.onStart(activity);
    }

    @Override
    public void onStop() {
        Chartboost.onStop(activity);
    }

    @Override
    public void onResume() {
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause() {
        Chartboost.onPause(activity);
    }

    @Override
    public void onDestroy() {
        Chartboost.onDestroy(activity);
        super.onDestroy();
    }

    @Override
    public void onEvent(Object[] args) {
        super.onEvent(args);
        runOnUiThread(new ChartboostShowRunnable(this));
    }

    @Override
    public void loadAd() {
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        if (!started) {
            //用$分隔appId与appSignature
            String adUnitId = getBidData();
            // For example, "abc$xyz" gives app id "abc" and signature "xyz"; a value with no "$",
            // or ending in one, splits into one part, and loadAd returns without starting the SDK
            // or a load.
            String[] info = adUnitId.split("\\$");
            if (info.length < 2) return;
            String appId = info[0];
            String appSignature = info[1];

            if (appId != null && appSignature != null) {
                Chartboost.startWithAppId(activity, appId, appSignature);
                Chartboost.setDelegate(delegate);
                Chartboost.onCreate(activity);
                // Automatic caching is off, so the cacheInterstitial call below is the only
                // caching this adapter asks for.
                Chartboost.setAutoCacheAds(false);
            } else return;

            // started is set only after the setup succeeds, so later loads skip straight to the
            // loading check and caching.
            started = true;
            Chartboost.onStart(activity);
            Chartboost.onResume(activity);
        }

        if (isLoading()) return;
        startLoading();

        // cache an interstitial
        Chartboost.cacheInterstitial(CBLocation.LOCATION_LEADERBOARD);
    }
}
