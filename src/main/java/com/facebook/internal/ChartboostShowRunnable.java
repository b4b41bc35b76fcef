/*
 * Asks Chartboost to show the leaderboard interstitial and reports it as shown whenever the SDK
 * has been started, without checking that an ad is cached.
 */
package com.facebook.internal;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

final class ChartboostShowRunnable implements Runnable {
    final ChartboostAdapter owner;

    ChartboostShowRunnable(ChartboostAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.started) {
            Chartboost.showInterstitial(CBLocation.LOCATION_LEADERBOARD);
            owner.reportShown();
        }
    }
}
