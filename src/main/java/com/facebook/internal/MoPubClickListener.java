/*
 * Forwards MoPub native ad clicks to the loader's NativeLoaderListener when one is set. Impression
 * callbacks do nothing.
 */
package com.facebook.internal;

import android.view.View;

import com.mopub.nativeads.NativeAd;

final class MoPubClickListener implements NativeAd.MoPubNativeEventListener {
    final MoPubNativeLoader owner;

    MoPubClickListener(MoPubNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onImpression(View view) {

    }

    @Override
    public final void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked();
        }
    }

}
