/*
 * Collapses the native ad and hides its container on the UI thread when the adapter is refreshed,
 * ignoring errors.
 */
package com.facebook.internal;

import android.view.View;

final class NativeHideTask implements Runnable {
    final NativeAdAdapter owner;

    NativeHideTask(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            if (owner.container != null) {
                // Collapses first, so the ad reappears collapsed the next time the container is
                // shown.
                NativeAdAdapter.collapseView(owner.nativeView);
                owner.container.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            // ignored.
        }
    }
}
