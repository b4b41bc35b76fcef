/*
 * Receives native request results. On success it replaces the container's content with a newly
 * rendered ad view, wires click tracking and the expand toggle, and keeps the previous expanded or
 * collapsed state. On failure it logs, clears loading, marks the state "false" and schedules a
 * delayed retry while failures are within the limit.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.ImageView;

import com.example.ad.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStreamAdPlacer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

final class NativeNetworkListener implements MoPubNative.MoPubNativeNetworkListener {
    final MoPubNativeAd owner;

    NativeNetworkListener(MoPubNativeAd o) {
        this.owner = o;
    }

    @Override
    public final void onNativeLoad(NativeAd nativeAd) {
        owner.adLoaded();

        // The expanded state is read from the old view before it is removed. For example, if the
        // old down arrow was visible, the new view opens expanded.
        final boolean shown = owner.adView != null && (owner.adView.findViewById(R.id.arrow_down)).getVisibility() == View.VISIBLE;
        owner.container.removeAllViews();
        owner.adView = nativeAd.createAdView(owner.activity, null);
        new MoPubStreamAdPlacer(owner.activity).bindAdView(nativeAd, owner.adView);
        owner.container.addView(owner.adView);

        nativeAd.setMoPubNativeEventListener(new NativeEventListener(this));
        final ImageView mask = owner.adView.findViewById(R.id.top_mask);
        mask.setOnClickListener(new AdToggleClickListener(this));

        if (shown) {
            owner.showMediaPanel();
        } else {
            owner.hideMediaPanel();
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode errorCode) {
        MoPubNativeAd.logError(NativeAd.class.getName(), errorCode.ordinal(), errorCode.toString());
        owner.loading = false;
        owner.loadState = "false";
        owner.incrementFailCount();

        // Once failCount exceeds tryCacheTimes, no retry is scheduled here; further requests come
        // only from getLoadState through NativeRequestTask.
        if (owner.failCount <= AdConfig.tryCacheTimes) {
            owner.postDelayed(new MoPubNativeRetryTask(this), AdConfig.nextCacheDelay);
        }
    }
}
