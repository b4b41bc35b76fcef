/*
 * Adapts MoPub rewarded video to BaseAdAdapter. attach initializes the SDK using the bid data,
 * loadAd registers MoPubRewardedListener and starts at most one request at a time, and onEvent
 * shows the video on the UI thread. Lifecycle calls are forwarded to MoPub while an activity is
 * attached, before the base class runs.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

public final class MoPubRewardedVideoAd extends BaseAdAdapter {
    /**
     * One listener per adapter; it reports load, show, click and close results back to this
     * object.
     */
    private MoPubRewardedVideoListener videoListener = new MoPubRewardedListener(this);

    public MoPubRewardedVideoAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout adLayout) {
        super.attach(activity, adLayout);
        MoPubSdkManager.init(activity, this.getBidData());
    }

    @Override
    public final void onEvent(Object[] args) {
        this.runOnUiThread(new ShowRewardedVideoTask(this));
    }

    @Override
    public final void loadAd() {
        // A cached ad that is still valid is reported as loaded without a new request.
        if (this.isCachedValid()) {
            this.adLoaded();
            return;
        }

        // Registration happens on every call, even while a request is already running.
        MoPubSdkManager.registerListener(this.getBidData(), this.videoListener);
        // The bid data doubles as the ad unit id for both the listener key and the load request.
        if (!this.isLoading()) {
            this.startLoading();
            MoPubSdkManager.updateGdprConsent();
            MoPubRewardedVideos.loadRewardedVideo(this.getBidData());
        }
    }

    @Override
    public final void onStart() {
        if (this.activity != null) {
            MoPub.onStart(this.activity);
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (this.activity != null) {
            MoPub.onStop(this.activity);
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        if (this.activity != null) {
            MoPub.onResume(this.activity);
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        if (this.activity != null) {
            MoPub.onPause(this.activity);
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Must run before super.onDestroy, because the base class sets activity to null.
        if (this.activity != null) {
            MoPub.onDestroy(this.activity);
        }
        MoPubSdkManager.onDestroy();
        super.onDestroy();
    }

}
