/*
 * Creates the native ad container on the UI thread, hidden, and adds it to the adapter's layout;
 * onTick waits for it.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

final class NativeLayoutTask implements Runnable {
    final NativeAdAdapter owner;

    NativeLayoutTask(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.container = new RelativeLayout(owner.activity);
        owner.container.setVisibility(View.GONE);
        owner.adLayout.addView(owner.container);
    }
}
