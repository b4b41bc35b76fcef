/*
 * Creates the banner's ad container on the UI thread, hidden as GONE, and adds it to the host
 * adLayout; adContainer is null until this runs.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

final class BannerLayoutSetup implements Runnable {
    final NativeAdBanner owner;

    BannerLayoutSetup(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.adContainer = new RelativeLayout(owner.activity);
        owner.adContainer.setVisibility(View.GONE);
        owner.adLayout.addView(owner.adContainer);
    }
}
