/*
 * Shows the Unity "video" placement on the adapter's activity if ready. When it is not ready,
 * nothing happens and no fallback event is sent.
 */
package com.facebook.internal;

import com.unity3d.ads.UnityAds;

final class ShowUnityVideoTask implements Runnable {
    final UnityVideoAd owner;

    ShowUnityVideoTask(UnityVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (UnityAds.isReady("video")) {
            UnityAds.show(this.owner.activity, "video");
        }
    }

}
