/*
 * Click listener with an empty body, set on the banner's top area, so taps there do nothing.
 */
package com.facebook.internal;

import android.view.View;

final class EmptyTopClickListener implements View.OnClickListener {
    final NativeBannerListener owner;

    EmptyTopClickListener(NativeBannerListener nativeAdListener) {
        this.owner = nativeAdListener;
    }

    @Override
    public final void onClick(View v) {
    }
}
