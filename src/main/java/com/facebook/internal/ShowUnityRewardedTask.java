/*
 * Shows the "rewardedVideo" placement when Unity reports it ready. Otherwise it raises a
 * TYPE_THIRD reward event through AdManager instead of showing anything.
 */
package com.facebook.internal;

import com.unity3d.ads.UnityAds;

final class ShowUnityRewardedTask implements Runnable {
    final UnityRewardedVideoAd owner;

    ShowUnityRewardedTask(UnityRewardedVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(this.owner.activity, "rewardedVideo");
            return;
        }
        AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
    }
}
