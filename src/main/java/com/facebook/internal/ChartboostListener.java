/*
 * Reports Chartboost interstitial events to the adapter, always checking the leaderboard location
 * whatever location the callback names.
 */
package com.facebook.internal;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

final class ChartboostListener extends ChartboostDelegate {
    final ChartboostAdapter owner;

    ChartboostListener(ChartboostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void didCacheInterstitial(final String location) {
        // A cached ad counts as loaded and no cached ad as a failure; this is judged by
        // hasInterstitial rather than by the callback itself.
        if (Chartboost.hasInterstitial(CBLocation.LOCATION_LEADERBOARD)) {
            owner.adLoaded();
        } else {
            owner.adLoadFailed();
        }
    }

    @Override
    public final void didFailToLoadInterstitial(final String location, final CBError.CBImpressionError errorCode) {
        // A failed load still reports success if an earlier interstitial is cached, and the error
        // is logged with code 0 either way.
        if (Chartboost.hasInterstitial(CBLocation.LOCATION_LEADERBOARD)) {
            owner.adLoaded();
        } else {
            owner.adLoadFailed();
        }
        ChartboostAdapter.logError(Chartboost.class.getName(), 0, errorCode.toString());
    }

    @Override
    public final void didCloseInterstitial(final String location) {
        owner.adClosed();
    }

    @Override
    public final void didDisplayInterstitial(final String location) {
        owner.reportShown();
    }

    @Override
    public final void didClickInterstitial(final String location) {
        owner.adClicked();
    }
}
