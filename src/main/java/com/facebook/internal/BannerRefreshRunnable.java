/*
 * Rotates the banner on refresh. It hides the container first, and once the current ad has reached
 * getInterval() impressions it either shows the pending ad or requests a new one. Hiding first
 * also meets showNativeAd's rule that the container must not be VISIBLE.
 */
package com.facebook.internal;

import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class BannerRefreshRunnable implements Runnable {
    final NativeAdBanner owner;

    BannerRefreshRunnable(NativeAdBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // The container is hidden even when the interval check below ends the run.
            if (owner.adContainer != null) owner.adContainer.setVisibility(View.GONE);

            // For example, with an interval of 4 and 3 impressions, the container stays hidden and
            // the current ad is kept.
            if (owner.impressionCount < owner.getInterval()) return;

            // With no pending ad a request is sent; when the ad arrives, onNativeAdLoaded finds
            // the count at the interval and shows it directly.
            if (owner.pendingAd == null) {//重新加载一个广告
                if (owner.activity != null) {
                    if (owner.adLoader == null) {
                        AdLoader.Builder builder = new AdLoader.Builder(owner.activity, owner.getBidData());

                        builder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build());

                        builder.forAppInstallAd(new BannerInstallAdListener(owner))
                                .forContentAd(new BannerContentAdListener(owner))
                                .withAdListener(new NativeAdBannerListener(owner));
                        owner.adLoader = builder.build();
                    }

                    if (!owner.adLoader.isLoading()) {
                        owner.adLoader.loadAd(AdRequestHelper.createRequestBuilder().build());
                    }
                }
            }

            if (owner.pendingAd != null) {
                owner.showNativeAd(owner.pendingAd);
            }
        } catch (Exception e) {

        }
    }
}
