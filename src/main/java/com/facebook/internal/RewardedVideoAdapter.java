/*
 * Loads and shows Google Mobile Ads rewarded videos for one ad unit. loadAd reuses a valid cached
 * ad or starts a single request, and AdmobRewardedVideoListener reports the outcome back. onEvent
 * shows the video through RewardedVideoShowRunnable on the UI thread.
 */
package com.facebook.internal;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class RewardedVideoAdapter extends BaseAdAdapter {
    RewardedVideoAd rewardedVideoAd;
    RewardedVideoAdListener listener;

    public RewardedVideoAdapter(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
        listener = new AdmobRewardedVideoListener(this);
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
        // A still-valid cached ad is reported as loaded without sending a new request.
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        if (rewardedVideoAd == null) {
            // Obtained once for the attached activity and kept for later loads.
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        }
        // The listener is set on every call and before the loading check, so it is in place even
        // when no new request starts.
        rewardedVideoAd.setRewardedVideoAdListener(listener);

        if (isLoading()) return;
        startLoading();

        Bundle bundle = new Bundle();
        bundle.putBoolean("_noRefresh", true);
        AdRequest.Builder builder = AdRequestHelper.createRequestBuilderWithExtras(bundle);

        // The value from getBidData is passed as the ad unit id, with the request built from the
        // extras bundle above.
        rewardedVideoAd.loadAd(getBidData(), builder.build());
    }

    @Override
    public void onEvent(Object[] args) {
        runOnUiThread(new RewardedVideoShowRunnable(this));
    }
}
