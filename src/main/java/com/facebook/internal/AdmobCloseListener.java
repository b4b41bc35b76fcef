/*
 * Closes the AdMob native ad screen. It detaches the ad view from the ad layout, tells the
 * holder's listener the ad was closed, clears the shared static holder and finishes the activity.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

public final class AdmobCloseListener implements View.OnClickListener {
    final DIYAdmobActivity activity;

    public AdmobCloseListener(DIYAdmobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The removal is wrapped in a try because getHolder() can be null (it is checked below).
        // Any failure is ignored so the close callback and finish() still run.
        try {
            DIYAdmobActivity.getAdLayout(this.activity).removeView(DIYAdmobActivity.getHolder().nativeAdView);
        } catch (Exception e) {
        }
        if (DIYAdmobActivity.getHolder() != null) {
            AdHolder holder = DIYAdmobActivity.getHolder();
            if (holder.listener != null) {
                holder.listener.onAdClosed();
            }
        }
        DIYAdmobActivity.clearHolder();
        this.activity.finish();
    }
}
