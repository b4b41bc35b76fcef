/*
 * Posted by onTick when a loaded native ad passes its discard age. It builds the loader if none
 * exists and starts a new request unless one is in flight.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class NativeLoadTask implements Runnable {
    final NativeAdAdapter owner;

    NativeLoadTask(NativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.inactive && owner.activity != null) {
            // Clearing the counter here keeps the collapsed-view refresh from firing right after
            // this reload.
            owner.refreshCounter = 0;
            if (owner.nativeLoader == null) {
                // Same loader setup as the other native tasks: AdChoices top-right, install and
                // content listeners, and NativeAdAdapterListener.
                owner.nativeLoader = new AdLoader.Builder(owner.activity,
                        owner.getBidData())
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder().setAdChoicesPlacement(
                                        NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                        .forAppInstallAd(new NativeInstallLoadListener(owner))
                        .forContentAd(new NativeContentLoadListener(owner))
                        .withAdListener(new NativeAdAdapterListener(owner)).build();
            }
            // A request already in flight is not repeated.
            if (!owner.nativeLoader.isLoading()) {
                owner.nativeLoader.loadAd(
                        AdRequestHelper.createRequestBuilder().build());
            }
        }
    }
}
