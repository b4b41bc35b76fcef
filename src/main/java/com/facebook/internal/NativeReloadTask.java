/*
 * Posted by getLoadState once failures pass the retry limit. It builds the native AdLoader if none
 * exists and starts a request unless one is already in flight. Nothing happens while the adapter
 * is inactive or has no activity.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class NativeReloadTask implements Runnable {
    final NativeAdAdapter owner;

    NativeReloadTask(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Without an activity, neither the loader nor a request can be made.
        if (!owner.inactive && owner.activity != null) {
            owner.refreshCounter = 0;
            // The loader is built once, with AdChoices in the top-right corner, listeners for
            // app-install and content ads, and NativeAdAdapterListener for failures and clicks.
            if (owner.nativeLoader == null) {
                owner.nativeLoader = new AdLoader.Builder(owner.activity,
                        owner.getBidData())
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder().setAdChoicesPlacement(
                                        NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                        .forAppInstallAd(new NativeInstallLoadListener(owner))
                        .forContentAd(new NativeContentLoadListener(owner))
                        .withAdListener(new NativeAdAdapterListener(owner)).build();
            }
            // Skipping while loading avoids overlapping requests on the one shared loader.
            if (!owner.nativeLoader.isLoading()) {
                owner.nativeLoader
                        .loadAd(AdRequestHelper.createRequestBuilder().build());
            }
        }
    }
}
