/*
 * Collapses the media panel and hides the container on the UI thread for onRefresh, so the next
 * showing starts collapsed; it is skipped before the container exists.
 */
package com.facebook.internal;

import android.view.View;

final class MoPubNativeHideTask implements Runnable {
    final MoPubNativeAd owner;

    MoPubNativeHideTask(MoPubNativeAd owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            if (owner.container != null) {
                owner.hideMediaPanel();
                owner.container.setVisibility(View.GONE);
            }
        } catch (Exception ignored) { }
    }
}
