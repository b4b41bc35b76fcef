/*
 * Close handler for the full-screen AdMob ad. Clicks are ignored while the countdown view is
 * visible. After that, the handler finishes the activity, calls the holder's notifyAdClosed and
 * clears the static holder for the next ad.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

public final class FullAdmobCloseListener implements View.OnClickListener {
    final FullAdmobActivity activity;

    public FullAdmobCloseListener(FullAdmobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (FullAdmobActivity.getCountdownView(this.activity).getVisibility() != View.VISIBLE) {
            this.activity.finish();
            if (FullAdmobActivity.getHolder() != null) {
                FullAdmobActivity.getHolder().notifyAdClosed();
            }
            FullAdmobActivity.clearHolder();
        }
    }
}
