/*
 * Acts as the single global rewarded video listener. Each event is dispatched to the listener
 * registered under its ad unit id in MoPubSdkManager.listeners, and events for ids with no
 * registered listener are dropped. Registration keeps only the first listener per id, so each id
 * has at most one receiver.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

final class RewardedVideoForwarder implements MoPubRewardedVideoListener {
    final SdkInitTask task;

    RewardedVideoForwarder(SdkInitTask task) {
        this.task = task;
    }

    @Override
    public final void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        // The lookup happens at event time, so listeners registered after SDK init still receive
        // events.
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoLoadSuccess(adUnitId);
        }
    }

    @Override
    public final void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoLoadFailure(adUnitId, errorCode);
        }
    }

    @Override
    public final void onRewardedVideoStarted(@NonNull String adUnitId) {
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoStarted(adUnitId);
        }
    }

    @Override
    public final void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoPlaybackError(adUnitId, errorCode);
        }
    }

    @Override
    public final void onRewardedVideoClicked(@NonNull String adUnitId) {
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoClicked(adUnitId);
        }
    }

    @Override
    public final void onRewardedVideoClosed(@NonNull String adUnitId) {
        final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
        if (listener != null) {
            listener.onRewardedVideoClosed(adUnitId);
        }
    }

    @Override
    public final void onRewardedVideoCompleted(
            @NonNull Set<String> adUnitIds,
            @NonNull MoPubReward reward) {
        // One completion can cover several ad unit ids. Every registered listener among them
        // receives the whole set and the reward, so with ids {a, b} both registered, each listener
        // gets {a, b}, including an id that is not its own.
        for (Object adUnitId : adUnitIds) {
            final MoPubRewardedVideoListener listener = (MoPubRewardedVideoListener) MoPubSdkManager.listeners.get(adUnitId);
            if (listener != null) {
                listener.onRewardedVideoCompleted(adUnitIds, reward);
            }
        }
    }
}
