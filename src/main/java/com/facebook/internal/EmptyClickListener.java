/*
 * Click listener with an empty body, set on the whole ad view, so its clicks do nothing here.
 */
package com.facebook.internal;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final NativeBannerListener owner;

    EmptyClickListener(NativeBannerListener nativeAdListener) {
        this.owner = nativeAdListener;
    }

    @Override
    public final void onClick(View v) {
    }
}
