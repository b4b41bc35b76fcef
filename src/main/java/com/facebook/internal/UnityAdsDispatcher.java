/*
 * Single listener handed to the Unity Ads SDK. Each callback looks up UnityAdsManager.listeners by
 * placement id and forwards to that listener. If nothing is registered for that placement, the
 * event is dropped.
 */
package com.facebook.internal;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

final class UnityAdsDispatcher implements IUnityAdsExtendedListener {
    @Override
    public final void onUnityAdsClick(String placementId) {
        IUnityAdsExtendedListener listener = UnityAdsManager.listeners.get(placementId);
        if (listener != null) {
            listener.onUnityAdsClick(placementId);
        }
    }

    @Override
    public final void onUnityAdsReady(String placementId) {
        IUnityAdsExtendedListener listener = UnityAdsManager.listeners.get(placementId);
        if (listener != null) {
            listener.onUnityAdsReady(placementId);
        }
    }

    @Override
    public final void onUnityAdsStart(String placementId) {
        IUnityAdsExtendedListener listener = UnityAdsManager.listeners.get(placementId);
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
        }
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        IUnityAdsExtendedListener listener = UnityAdsManager.listeners.get(placementId);
        if (listener != null) {
            listener.onUnityAdsFinish(placementId, finishState);
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // The error callback carries no placement id, so the message text is used as the key. It
        // reaches a listener only when the message equals a registered placement such as "video"
        // or "rewardedVideo".
        IUnityAdsExtendedListener listener = UnityAdsManager.listeners.get(message);
        if (listener != null) {
            listener.onUnityAdsError(error, message);
        }
    }

}
