/*
 * Forwards Facebook native load, error and click callbacks to its loader's NativeLoaderListener,
 * read at callback time. Media download and impression callbacks do nothing.
 */
package com.facebook.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

final class FacebookNativeListener implements NativeAdListener {
    final FacebookNativeLoader owner;

    FacebookNativeListener(FacebookNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {

    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdFailed();
        }
    }

    /**
     * Neither sets the loader's loaded flag nor stores the ad; only the listener is told.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdsLoaded();
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }

}
