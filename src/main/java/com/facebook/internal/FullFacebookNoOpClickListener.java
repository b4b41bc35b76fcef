/*
 * A click listener that does nothing. Setting it makes the view clickable, so the view consumes
 * its clicks instead of passing them to the parent.
 */
package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullFacebookActivity;

public final class FullFacebookNoOpClickListener implements View.OnClickListener {
    final FullFacebookActivity activity;

    public FullFacebookNoOpClickListener(FullFacebookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
