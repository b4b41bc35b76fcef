/*
 * Close handler for the full-screen MoPub ad. Clicks are ignored while the countdown view is
 * visible. After that, the handler finishes the activity, destroys the ad it was given, notifies
 * the holder and clears the static holder.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullMopubActivity;
import com.mopub.nativeads.NativeAd;

public final class FullMopubCloseListener implements View.OnClickListener {
    final FullMopubActivity activity;
    final NativeAd nativeAd;

    public FullMopubCloseListener(FullMopubActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onClick(View view) {
        if (FullMopubActivity.getCountdownView(this.activity).getVisibility() != View.VISIBLE) {
            this.activity.finish();
            // The native ad comes from the constructor, not from the holder, so it can be
            // destroyed even when getHolder() returns null.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
            if (FullMopubActivity.getHolder() != null) {
                FullMopubActivity.getHolder().notifyAdClosed();
            }
            FullMopubActivity.clearHolder();
        }
    }
}
