/*
 * A Runnable that sets the given RelativeLayout to GONE when it runs. This hides the layout and
 * also removes it from layout, so it no longer takes space.
 */
package com.facebook.internal;

import android.view.View;
import android.widget.RelativeLayout;

import com.auto.inner.view.FullFacebookActivity;

public final class HideLayoutRunnable implements Runnable {
    final FullFacebookActivity activity;
    final RelativeLayout layout;

    public HideLayoutRunnable(FullFacebookActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.layout.setVisibility(View.GONE);
    }
}
