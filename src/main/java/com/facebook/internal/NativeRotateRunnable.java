/*
 * Run for onRefresh: hides the native view, lets renderAd bind any pending ad while it is hidden,
 * and requests a fallback bid once shownCount reaches getInterval(), e.g. on the third showing
 * with an interval of 3.
 */
package com.facebook.internal;

import android.view.View;

final class NativeRotateRunnable implements Runnable {
    final NativeAdController owner;

    NativeRotateRunnable(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NativeViewHolder.setViewVisibility(this.owner.holder.container, View.GONE);
        NativeAdController.renderAd(this.owner);
        if (this.owner.shownCount < this.owner.getInterval()) {
            return;
        }
        this.owner.loadNativeAd(true);
    }
}
