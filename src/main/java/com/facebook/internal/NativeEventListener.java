/*
 * Forwards native ad clicks to the adapter through the network listener; impressions are ignored.
 */
package com.facebook.internal;

import android.view.View;

import com.mopub.nativeads.NativeAd;

final class NativeEventListener implements NativeAd.MoPubNativeEventListener {
    final NativeNetworkListener owner;

    NativeEventListener(NativeNetworkListener o) {
        this.owner = o;
    }

    @Override
    public final void onImpression(View view) {
    }

    @Override
    public final void onClick(View view) {
        owner.owner.adClicked();
    }
}
