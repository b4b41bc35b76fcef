/*
 * Counts secondary scheduler ticks into AdManager.rewardRequestCount, which showRewardVideoAd
 * reads and resets.
 */
package com.facebook.internal;

/**
 * Reward video ad request counter
 */
final class RewardRequestCounterTask extends Tickable {

    @Override
    public final void onTick() {
        AdManager.rewardRequestCount++;
    }
}
