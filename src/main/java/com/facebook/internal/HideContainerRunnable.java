/*
 * On refresh, collapses the bottom area and hides the container while keeping the loaded ad;
 * before attach creates the container it does nothing.
 */
package com.facebook.internal;

import android.view.View;

final class HideContainerRunnable implements Runnable {
    final NativeBannerController owner;

    HideContainerRunnable(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.container != null) {
            this.owner.collapseBottom();
            this.owner.container.setVisibility(View.GONE);
        }
    }
}
