/*
 * Records MoPub native results on MoPubNativeLoader. Success stores the ad and clears loading,
 * while failure clears both flags. Each case then notifies the NativeLoaderListener.
 */
package com.facebook.internal;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

final class MoPubNativeLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    final MoPubNativeLoader owner;

    MoPubNativeLoadListener(MoPubNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeLoad(NativeAd nativeAd) {
        this.owner.loading = false;
        this.owner.loaded = true;
        this.owner.nativeAd = nativeAd;
        // The click listener is attached before onAdsLoaded, so the ad is already wired for clicks
        // when the listener hears of it.
        this.owner.nativeAd.setMoPubNativeEventListener(this.owner.eventListener);
        if (this.owner.listener != null) {
            this.owner.listener.onAdsLoaded();
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode mopubError) {
        this.owner.loading = false;
        this.owner.loaded = false;
        if (this.owner.listener != null) {
            this.owner.listener.onAdFailed();
        }
    }

}
