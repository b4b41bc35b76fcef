/*
 * Adapts the Unity Ads "rewardedVideo" placement to BaseAdAdapter. It initializes the SDK on first
 * load using the bid data as game id and shows through ShowUnityRewardedTask on the UI thread.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityRewardedVideoAd extends BaseAdAdapter {
    private IUnityAdsExtendedListener unityListener = new UnityRewardedListener(this);

    public UnityRewardedVideoAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void onEvent(Object[] args) {
        this.runOnUiThread(new ShowUnityRewardedTask(this));
    }

    @Override
    public final void loadAd() {
        if (this.isCachedValid()) {
            this.adLoaded();
            return;
        }

        if (!UnityAds.isInitialized()) {
            UnityAdsManager.init(this.activity, this.getBidData());
        }

        // registerListener keeps the first listener for this placement, so a second adapter would
        // receive no callbacks.
        UnityAdsManager.registerListener("rewardedVideo", this.unityListener);
        if (UnityAds.isReady("rewardedVideo")) {
            this.adLoaded();
            return;
        }

        // Not ready yet: marks loading and waits for onUnityAdsReady to report the load.
        this.startLoading();
    }

    @Override
    public final void onDestroy() {
        UnityAdsManager.destroy();
        super.onDestroy();
    }


}
