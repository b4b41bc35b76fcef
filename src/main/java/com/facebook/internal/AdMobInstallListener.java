/*
 * Stores a loaded AdMob app-install ad in the same nativeAd slot as content ads. It then marks the
 * loader loaded and notifies its NativeLoaderListener if present.
 */
package com.facebook.internal;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

final class AdMobInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdMobNativeLoader owner;

    AdMobInstallListener(AdMobNativeLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        this.owner.nativeAd = nativeAppInstallAd;
        this.owner.loaded = true;
        if (this.owner.listener != null) {
            this.owner.listener.onAdsLoaded();
        }
    }

}
