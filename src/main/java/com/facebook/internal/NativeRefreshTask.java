/*
 * Posted by onTick after a visible, collapsed native ad has sat for getInterval ticks. It builds
 * the loader if needed and starts a new request unless one is in flight.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class NativeRefreshTask implements Runnable {
    final NativeAdAdapter owner;

    NativeRefreshTask(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.inactive && owner.activity != null) {
            // Restarts the interval count so the next refresh needs a full interval again.
            owner.refreshCounter = 0;
            if (owner.nativeLoader == null) {
                // Same lazy loader setup as the other native tasks, so whichever task runs first
                // creates the loader.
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
