/*
 * Maps Unity Ads callbacks for the rewarded placement onto UnityRewardedVideoAd. Readiness counts
 * as loaded, start as shown, and a completed finish as the impression.
 */
package com.facebook.internal;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

final class UnityRewardedListener implements IUnityAdsExtendedListener {
    final UnityRewardedVideoAd owner;

    UnityRewardedListener(UnityRewardedVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onUnityAdsClick(String placementId) {
        this.owner.adClicked();
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        this.owner.adLoaded();
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        this.owner.reportShown();
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Skipped or errored playback raises a TYPE_THIRD event instead of an impression; either
        // way adClosed follows.
        if (finishState == UnityAds.FinishState.COMPLETED) {
            this.owner.reportReward();
        } else {
            AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
        }
        this.owner.adClosed();
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Playback and show errors only send the TYPE_THIRD event. Any other error is treated as a
        // failed load and logged with the error name.
        if (unityAdsError == UnityAds.UnityAdsError.VIDEO_PLAYER_ERROR || unityAdsError == UnityAds.UnityAdsError.SHOW_ERROR) {
            AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
            return;
        }
        this.owner.adLoadFailed();
        UnityRewardedVideoAd.logError(UnityAds.class.getName(), unityAdsError.ordinal(), unityAdsError.name());
    }

}
