/*
 * Installed by renderAd as the native container's click listener; its onClick body is empty, so a
 * tap on the container runs no code of its own here.
 */
package com.facebook.internal;

import android.view.View;

final class NativeClickListener implements View.OnClickListener {
    final NativeAdController owner;

    NativeClickListener(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
