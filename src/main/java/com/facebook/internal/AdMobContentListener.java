/*
 * Stores a loaded AdMob content ad as the loader's nativeAd, replacing any earlier ad. It then
 * marks the loader loaded and tells the NativeLoaderListener.
 */
package com.facebook.internal;

import com.google.android.gms.ads.formats.NativeContentAd;

final class AdMobContentListener implements NativeContentAd.OnContentAdLoadedListener {
    final AdMobNativeLoader owner;

    AdMobContentListener(AdMobNativeLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd nativeContentAd) {
        this.owner.nativeAd = nativeContentAd;
        this.owner.loaded = true;
        if (this.owner.listener != null) {
            this.owner.listener.onAdsLoaded();
        }
    }

}
