/*
 * Translates MoPub rewarded-video callbacks into the adapter's hooks: load success and failure,
 * start, click, close and completion. Playback errors bypass the adapter and go straight to
 * AdManager as a TYPE_THIRD reward event.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Set;

final class MoPubRewardedListener implements MoPubRewardedVideoListener {
    final MoPubRewardedVideoAd owner;

    MoPubRewardedListener(MoPubRewardedVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        this.owner.adLoaded();
    }

    @Override
    public final void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        // The error code's ordinal serves as the numeric code in the log entry, followed by its text.
        MoPubRewardedVideoAd.logError(MoPubRewardedVideos.class.getName(), errorCode.ordinal(), errorCode.toString());
        this.owner.adLoadFailed();
    }

    @Override
    public final void onRewardedVideoStarted(@NonNull String adUnitId) {
        this.owner.reportShown();
    }

    @Override
    public final void onRewardedVideoClicked(@NonNull String adUnitId) {
        this.owner.adClicked();
    }

    @Override
    public final void onRewardedVideoClosed(@NonNull String adUnitId) {
        this.owner.adClosed();
    }

    @Override
    public final void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        // Completion, not start, counts as the impression; start only reports the ad as shown.
        this.owner.reportReward();
    }

    @Override
    public final void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        // adLoadFailed is not called here, so the adapter's load state is left as it is.
        AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
    }


}
