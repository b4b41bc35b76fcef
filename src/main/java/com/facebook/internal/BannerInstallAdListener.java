/*
 * Forwards each loaded install ad to NativeAdBanner.onNativeAdLoaded, which decides whether it
 * shows now or waits as the pending ad.
 */
package com.facebook.internal;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class BannerInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NativeAdBanner owner;

    BannerInstallAdListener(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        NativeAdBanner.onNativeAdLoaded(owner, ad);
    }
}
