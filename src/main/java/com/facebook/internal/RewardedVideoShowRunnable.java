/*
 * Shows the rewarded video only when it is loaded; otherwise it notifies AdManager with
 * AdLayoutType.TYPE_THIRD instead of showing anything.
 */
package com.facebook.internal;

final class RewardedVideoShowRunnable implements Runnable {
    final RewardedVideoAdapter owner;

    RewardedVideoShowRunnable(RewardedVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.rewardedVideoAd != null && owner.rewardedVideoAd.isLoaded()) {
            owner.rewardedVideoAd.show();
        } else {
            AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
        }
    }
}
