/*
 * Counts ticks in which the container is visible but the media view is gone, and requests a new ad
 * once the count reaches getInterval(). With an interval of 5, the fifth such tick requests. The
 * counter is reset even if requestNativeAd returns early because a request is in flight, and
 * errors such as a null adView are swallowed.
 */
package com.facebook.internal;

import android.view.View;

import com.example.ad.R;

final class NativeIntervalTask implements Runnable {
    final MoPubNativeAd owner;

    NativeIntervalTask(MoPubNativeAd o) {
        this.owner = o;
    }

    public final void run() {
        try {
            if (owner.container.getVisibility() == View.VISIBLE && owner.adView.findViewById(R.id.native_ad_media).getVisibility() == View.GONE) {
                owner.intervalCounter++;
            }

            if (owner.intervalCounter >= owner.getInterval()) {
                owner.requestNativeAd();
                owner.intervalCounter = 0;
            }
        } catch (Exception ignored) { }
    }
}
