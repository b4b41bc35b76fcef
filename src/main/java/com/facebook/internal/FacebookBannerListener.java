/*
 * Relays AdView events to the BannerAd's base-class hooks. Errors are logged with the SDK's code
 * and message and then counted as a failed load. Loads and clicks are forwarded, and impressions
 * are ignored.
 */
package com.facebook.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

final class FacebookBannerListener implements AdListener {
    final BannerAd owner;

    FacebookBannerListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        BannerAd.logError(AdView.class.getName(), error.getErrorCode(), error.getErrorMessage());
        this.owner.adLoadFailed();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.adLoaded();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.adClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
