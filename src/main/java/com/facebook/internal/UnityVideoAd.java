/*
 * Adapts the Unity Ads "video" placement to BaseAdAdapter with the same lazy init and readiness
 * check as the rewarded adapter. It shows with no reward fallback and exposes its loadState
 * directly.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public final class UnityVideoAd extends BaseAdAdapter {
    private IUnityAdsExtendedListener unityListener = new UnityVideoListener(this);

    public UnityVideoAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    /**
     * Returns the raw loadState field inherited from the base adapter.
     */
    @Override
    public final String getLoadState() {
        return this.loadState;
    }

    @Override
    public final void onEvent(Object[] args) {
        this.runOnUiThread(new ShowUnityVideoTask(this));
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

        // Uses the plain "video" placement key, which is separate from the rewarded listener's key
        // in the shared map.
        UnityAdsManager.registerListener("video", this.unityListener);
        if (UnityAds.isReady("video")) {
            this.adLoaded();
            return;
        }

        // When not ready, loading stays pending until UnityVideoListener receives onUnityAdsReady.
        this.startLoading();
    }

    @Override
    public final void onDestroy() {
        UnityAdsManager.destroy();
        super.onDestroy();
    }


}
