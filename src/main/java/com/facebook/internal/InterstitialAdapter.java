/*
 * Loads Google Mobile Ads interstitials for one ad unit and shows them on request. loadAd returns
 * early for a valid cached ad; otherwise it creates the InterstitialAd once and starts a request
 * unless one is already running. InterstitialListener reports the outcome, and onEvent
 * shows the ad through InterstitialShowRunnable.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdapter extends BaseAdAdapter {
    InterstitialAd interstitialAd;

    public InterstitialAdapter(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public void attach(Activity forActivity, RelativeLayout adLayout) {
        super.attach(forActivity, adLayout);
        getBidData();
        AdRequestHelper.initialize();
    }

    @Override
    public void onDestroy() {
        AdRequestHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void loadAd() {
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        if (interstitialAd == null) {
            // Created with the activity attached at the first load; the ad unit id and listener
            // are set only here, so later loads reuse them.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getBidData());
            interstitialAd.setAdListener(new InterstitialListener(this));
        }

        // The loading check comes after creation, so the ad object exists even when no new request
        // is sent.
        if (isLoading()) return;
        startLoading();

        interstitialAd.loadAd(AdRequestHelper.createRequestBuilder().build());
    }

    @Override
    public void onEvent(Object[] args) {
        runOnUiThread(new InterstitialShowRunnable(this));
    }
}
