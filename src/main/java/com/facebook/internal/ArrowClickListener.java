/*
 * Toggles the banner's bottom area when the top mask is tapped, using the down arrow's visibility
 * as the current state: if the arrow is visible the area collapses, otherwise it expands.
 */
package com.facebook.internal;

import android.view.View;

final class ArrowClickListener implements View.OnClickListener {
    final NativeBannerListener owner;

    ArrowClickListener(NativeBannerListener nativeAdListener) {
        this.owner = nativeAdListener;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.owner.views.arrowDown.getVisibility() == View.VISIBLE) {
            this.owner.owner.collapseBottom();
        } else {
            this.owner.owner.expandBottom();
        }
    }
}
