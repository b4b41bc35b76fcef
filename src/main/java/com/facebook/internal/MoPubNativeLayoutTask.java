/*
 * Creates the native ad container on the UI thread, hidden at first, and adds it to the adapter's
 * adLayout; requestNativeAd does nothing until this has run.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

final class MoPubNativeLayoutTask implements Runnable {
    final MoPubNativeAd owner;

    MoPubNativeLayoutTask(MoPubNativeAd owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.container = new RelativeLayout(owner.activity);
        owner.container.setVisibility(View.GONE);
        owner.adLayout.addView(owner.container);
    }
}
