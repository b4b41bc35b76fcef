/*
 * Click handler for the Facebook native ad screen's close control.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public final class FacebookCloseListener implements View.OnClickListener {
    final DIYFacebookActivity activity;

    public FacebookCloseListener(DIYFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is finished first, then the holder's listener is told. The static holder is
        // cleared last, so the next screen starts without the old listener.
        this.activity.finish();
        if (DIYFacebookActivity.getHolder() != null) {
            FacebookNativeHolder holder = DIYFacebookActivity.getHolder();
            if (holder.listener != null) {
                holder.listener.onAdClosed();
            }
        }
        DIYFacebookActivity.clearHolder();
    }
}
