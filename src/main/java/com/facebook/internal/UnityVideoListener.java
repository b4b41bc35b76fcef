/*
 * Forwards Unity Ads callbacks for the plain video placement to UnityVideoAd: click, ready as
 * loaded, start as shown, and any finish as closed.
 */
package com.facebook.internal;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

final class UnityVideoListener implements IUnityAdsExtendedListener {
    final UnityVideoAd owner;

    UnityVideoListener(UnityVideoAd owner) {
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
        // The finish state is not checked, so skipped videos close the same way as completed ones.
        this.owner.adClosed();
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Playback and show errors are dropped entirely. Other errors are logged with the message
        // text and counted as a failed load.
        if (unityAdsError == UnityAds.UnityAdsError.VIDEO_PLAYER_ERROR || unityAdsError == UnityAds.UnityAdsError.SHOW_ERROR) {
            return;
        }

        UnityVideoAd.logError(UnityAds.class.getName(), unityAdsError.ordinal(), message);
        this.owner.adLoadFailed();
    }
}
