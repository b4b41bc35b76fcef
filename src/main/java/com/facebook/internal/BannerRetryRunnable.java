/*
 * Repeats a failed banner ad request after the delay posted by NativeAdBannerListener, reaching the
 * banner through that listener's owner. Like the other banner runnables, it needs an attached
 * activity, builds the shared AdLoader only if none exists, and skips the request while one is
 * already loading.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class BannerRetryRunnable implements Runnable {
    final NativeAdBannerListener listener;

    BannerRetryRunnable(NativeAdBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.owner.activity != null) {
            if (listener.owner.adLoader == null) {
                AdLoader.Builder builder = new AdLoader.Builder(listener.owner.activity, listener.owner.getBidData());

                builder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());

                builder.forAppInstallAd(new BannerInstallAdListener(listener.owner))
                        .forContentAd(new BannerContentAdListener(listener.owner))
                        .withAdListener(new NativeAdBannerListener(listener.owner));
                listener.owner.adLoader = builder.build();
            }

            if (!listener.owner.adLoader.isLoading()) {
                listener.owner.adLoader.loadAd(AdRequestHelper.createRequestBuilder().build());
            }
        }
    }
}
