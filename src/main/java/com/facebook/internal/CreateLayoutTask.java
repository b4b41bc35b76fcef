/*
 * Builds the owner's container on the UI thread, starting it hidden, and nests it inside
 * adLayout so later tasks can show or hide it.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

final class CreateLayoutTask implements Runnable {
    final MenuNativeAd owner;

    CreateLayoutTask(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.container = new RelativeLayout(this.owner.activity);
        this.owner.container.setVisibility(View.GONE);
        this.owner.adLayout.addView(this.owner.container);
    }
}
