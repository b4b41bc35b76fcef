/*
 * Shows the MoPub rewarded video for the adapter's bid data when one is available. Otherwise it
 * raises a TYPE_THIRD reward event through AdManager instead.
 */
package com.facebook.internal;

import com.mopub.mobileads.MoPubRewardedVideos;

final class ShowRewardedVideoTask implements Runnable {
    final MoPubRewardedVideoAd owner;

    ShowRewardedVideoTask(MoPubRewardedVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (MoPubRewardedVideos.hasRewardedVideo(this.owner.getBidData())) {
            MoPubRewardedVideos.showRewardedVideo(this.owner.getBidData());
            return;
        }
        AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
    }
}
