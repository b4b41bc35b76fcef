/*
 * Creates the banner's RelativeLayout container on the UI thread, keeps it hidden, and adds it to
 * adLayout; the bid runnables load an ad only after this container exists.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

final class AddContainerRunnable implements Runnable {
    final NativeBannerController owner;

    AddContainerRunnable(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        this.owner.container = new RelativeLayout(this.owner.activity);
        this.owner.container.setVisibility(View.GONE);
        this.owner.adLayout.addView(this.owner.container);
    }
}
