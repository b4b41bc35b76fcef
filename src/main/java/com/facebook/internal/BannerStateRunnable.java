/*
 * Requests a native ad for the banner when getLoadState reports "false". It does nothing without
 * an activity, builds the shared AdLoader on first use, and starts a request only while none is in
 * flight.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class BannerStateRunnable implements Runnable {
    final NativeAdBanner owner;

    BannerStateRunnable(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.activity != null) {
            if (owner.adLoader == null) {
                // The value from getBidData serves as the ad unit id; both ad types route to
                // onNativeAdLoaded, and failures go to NativeAdBannerListener.
                AdLoader.Builder builder = new AdLoader.Builder(owner.activity, owner.getBidData());

                builder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());

                builder.forAppInstallAd(new BannerInstallAdListener(owner))
                        .forContentAd(new BannerContentAdListener(owner))
                        .withAdListener(new NativeAdBannerListener(owner));
                owner.adLoader = builder.build();
            }

            // The isLoading check keeps repeated state checks from stacking requests.
            if (!owner.adLoader.isLoading()) {
                owner.adLoader.loadAd(AdRequestHelper.createRequestBuilder().build());
            }
        }
    }
}
