/*
 * Handles an onEvent call for the banner on the UI thread. It makes sure an AdLoader exists with a
 * request running, positions the container from the event arguments, counts an impression for a
 * loaded ad and restarts the headline scroll. Every failure is swallowed, so one bad step silently
 * skips the rest.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class BannerImpressionRunnable implements Runnable {
    final NativeAdBanner owner;
    final Object[] args;

    BannerImpressionRunnable(NativeAdBanner owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        try {
            // A request starts here only when no loader exists yet; once one exists, loading is
            // left to the other runnables.
            if (owner.adLoader == null) {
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

            int margin = 0;
            String position = "";
            if (args != null && args.length > 0) {
                // args[0] must be an Integer, and any other type throws and skips the margin,
                // count and scroll. With args present the position stays ""; with none, the margin
                // is 0 and the position is "none".
                margin = (int) args[0];
            } else {
                position = "none";
            }
            AdConfig.setViewMargin(owner.adContainer, margin, position);

            // Only loaded ads count, so impressions build toward getInterval() only while
            // loadState is "true".
            if (owner.loadState.equals("true")) {
                owner.impressionCount++;
            }

            owner.startHeadlineScroll();
        } catch (Exception e) {

        }
    }
}
