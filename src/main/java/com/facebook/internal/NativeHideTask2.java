/*
 * Collapses the media panel and hides the container on the UI thread for onRefresh, so the next
 * showing starts collapsed; it is skipped before the container exists.
 */
package com.facebook.internal;

import android.view.View;

final class NativeHideTask2 implements Runnable {
    final MoPubNativeAd owner;

    NativeHideTask2(MoPubNativeAd o) {
        this.owner = o;
    }

    public final void run() {
        try {
            if (owner.adLayout2 != null) {
                owner.hideMediaPanel();
                owner.adLayout2.setVisibility(View.GONE);
            }
        } catch (Exception ignored) { }
    }
}
