/*
 * Delayed retry posted after a native load failure. Like the other native tasks, it builds the
 * loader if none exists and starts a request unless one is in flight. It reaches the adapter
 * through the listener that posted it.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class NativeRetryTask implements Runnable {
    final NativeAdAdapterListener owner;

    NativeRetryTask(NativeAdAdapterListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // An adapter that became inactive or lost its activity during the delay is skipped.
        if (!owner.owner.inactive && owner.owner.activity != null) {
            owner.owner.refreshCounter = 0;
            if (owner.owner.nativeLoader == null) {
                // A new loader is built only when none exists; in the usual case the failing
                // listener's loader is reused.
                owner.owner.nativeLoader = new AdLoader.Builder(owner.owner.activity,
                        owner.owner.getBidData())
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder().setAdChoicesPlacement(
                                        NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                        .forAppInstallAd(new NativeInstallLoadListener(owner.owner))
                        .forContentAd(new NativeContentLoadListener(owner.owner))
                        .withAdListener(new NativeAdAdapterListener(owner.owner)).build();
            }
            // A request already in flight, for example one started by onTick during the delay, is
            // not repeated.
            if (!owner.owner.nativeLoader.isLoading()) {
                owner.owner.nativeLoader
                        .loadAd(AdRequestHelper.createRequestBuilder().build());
            }
        }
    }
}
