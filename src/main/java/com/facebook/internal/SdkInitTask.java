/*
 * Runs on the UI thread to initialize the MoPub SDK with the first adapter's ad unit id and
 * forward the activity's create event. It also installs one global rewarded video listener that
 * routes events by ad unit id.
 */
package com.facebook.internal;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubRewardedVideos;

final class SdkInitTask implements Runnable {
    final Activity activity;
    final String adUnitId;

    SdkInitTask(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public final void run() {
        final SdkConfiguration config = new SdkConfiguration.Builder(adUnitId).build();
        // No completion listener is passed, so nothing is told when initialization finishes.
        MoPub.initializeSdk(activity, config, null);
        MoPub.onCreate(activity);
        MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoForwarder(this));
    }
}
