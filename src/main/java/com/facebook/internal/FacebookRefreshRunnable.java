/*
 * A Runnable that calls DIYFacebookActivity.showAd each time it runs, so posting it again shows
 * the ad again.
 */
package com.facebook.internal;

import com.auto.inner.view.DIYFacebookActivity;

public final class FacebookRefreshRunnable implements Runnable {
    final DIYFacebookActivity activity;

    public FacebookRefreshRunnable(DIYFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DIYFacebookActivity.showAd(this.activity);
    }
}
