/*
 * Forwards MoPub native ad clicks to MenuNativeAd.adClicked. Impression callbacks do nothing.
 */
package com.facebook.internal;

import android.view.View;

import com.mopub.nativeads.NativeAd;

final class MoPubEventListener implements NativeAd.MoPubNativeEventListener {
    final MenuNativeAd owner;

    MoPubEventListener(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onImpression(View view) {
    }

    @Override
    public final void onClick(View view) {
        this.owner.adClicked();
    }
}
