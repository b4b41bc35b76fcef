/*
 * Hides the banner view on the UI thread when the adapter is refreshed, ignoring errors.
 */
package com.facebook.internal;

import android.view.View;

final class BannerHideTask implements Runnable {
    final BannerAdAdapter owner;

    BannerHideTask(BannerAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // The view is only hidden, not destroyed, so a later event can reposition it and reuse
            // it.
            if (owner.adView != null)
                owner.adView.setVisibility(View.GONE);
        } catch (Exception e) {
            // ignored.
        }
    }
}
