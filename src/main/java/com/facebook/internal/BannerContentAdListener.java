/*
 * Forwards each loaded content ad to NativeAdBanner.onNativeAdLoaded, which decides whether it
 * shows now or waits as the pending ad.
 */
package com.facebook.internal;

import com.google.android.gms.ads.formats.NativeContentAd;

final class BannerContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final NativeAdBanner owner;

    BannerContentAdListener(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd ad) {
        NativeAdBanner.onNativeAdLoaded(owner, ad);
    }
}
