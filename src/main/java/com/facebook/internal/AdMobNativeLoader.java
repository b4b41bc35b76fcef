/*
 * Builds an AdMob AdLoader that accepts both app-install and content native ads. The listeners
 * store whichever arrives in nativeAd, set loaded, and report to the NativeLoaderListener.
 */
package com.facebook.internal;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;

public final class AdMobNativeLoader {
    public AdLoader adLoader;

    public NativeAd nativeAd;
    public int maxAttempts = 3;

    public boolean loaded = false;

    NativeLoaderListener listener;

    public AdMobNativeLoader(Activity activity, String unitId, NativeLoaderListener listener) {
        this.listener = listener;

        AdLoader.Builder builder = new AdLoader.Builder(activity, unitId);
        // The AdChoices icon is placed in the top-left corner of each native ad.
        NativeAdOptions options = new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build();
        builder.withNativeAdOptions(options);
        builder.forAppInstallAd(new AdMobInstallListener(this));
        builder.forContentAd(new AdMobContentListener(this));
        builder.withAdListener(new AdMobListener(this));
        this.adLoader = builder.build();
    }

    /**
     * Lets a caller report a closed ad to the listener; with a null listener it does nothing.
     */
    public final void notifyAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

}
