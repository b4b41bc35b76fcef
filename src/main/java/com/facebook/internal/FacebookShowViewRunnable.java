/*
 * A Runnable that first stops the activity's running animation and then makes the Facebook ad view
 * visible, so the ad only appears once the animation has been stopped.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public final class FacebookShowViewRunnable implements Runnable {
    final DIYFacebookActivity activity;

    public FacebookShowViewRunnable(DIYFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DIYFacebookActivity.stopAnimation(this.activity);
        DIYFacebookActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
    }
}
