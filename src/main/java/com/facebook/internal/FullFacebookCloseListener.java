/*
 * Close handler for the full-screen Facebook ad. Clicks are ignored while the countdown is
 * visible. After that, the handler finishes the activity, destroys the holder's native ad, tells
 * the listener the ad closed and clears the static holder.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullFacebookActivity;
import com.facebook.ads.NativeAd;

public final class FullFacebookCloseListener implements View.OnClickListener {
    final FullFacebookActivity activity;

    public FullFacebookCloseListener(FullFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If there is no countdown view at all, the close is allowed immediately. The null check
        // also prevents a crash on the getVisibility call.
        if (FullFacebookActivity.getCountdownView(this.activity) != null && FullFacebookActivity.getCountdownView(this.activity).getVisibility() == View.VISIBLE) {
            return;
        }
        this.activity.finish();
        if (FullFacebookActivity.getHolder() != null) {
            NativeAd nativeAd = FullFacebookActivity.getHolder().nativeAd;
            if (nativeAd != null) {
                // The native ad is destroyed before the listener is notified, and the holder
                // itself is cleared only after both steps.
                nativeAd.destroy();
            }
            FacebookNativeLoader holder = FullFacebookActivity.getHolder();
            if (holder.listener != null) {
                holder.listener.onAdClosed();
            }
        }
        FullFacebookActivity.clearHolder();
    }
}
