/*
 * Implemented by the host: told when a rewarded video is ready, has been completed (reward) or
 * has failed.
 */
package com.auto.adListener;

public interface RewardedVideoListener {
    void rewaredVideoReady();

    void rewaredVideoCompleted();

    void rewardVideoFailed();
}
