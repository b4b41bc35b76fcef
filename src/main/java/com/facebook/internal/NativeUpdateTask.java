/*
 * Handles native onEvent on the UI thread. On the first event it builds the loader and starts a
 * request, and on every event it positions the container from the first argument. Any exception is
 * ignored, so a failed build or a failed positioning leaves the state unchanged.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

final class NativeUpdateTask implements Runnable {
    final NativeAdAdapter owner;
    final Object[] args;

    NativeUpdateTask(NativeAdAdapter owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        try {
            // Once a loader exists, events only reposition; later loads come from the tick and
            // retry tasks.
            if (owner.nativeLoader == null) {
                if (!owner.inactive && owner.activity != null) {
                    owner.refreshCounter = 0;
                    if (owner.nativeLoader == null) {
                        // Built with the same options and listeners as the other native load
                        // tasks.
                        owner.nativeLoader = new AdLoader.Builder(owner.activity,
                                owner.getBidData())
                                .withNativeAdOptions(
                                        new NativeAdOptions.Builder().setAdChoicesPlacement(
                                                NativeAdOptions.ADCHOICES_TOP_RIGHT)
                                                .build())
                                .forAppInstallAd(new NativeInstallLoadListener(owner))
                                .forContentAd(new NativeContentLoadListener(owner))
                                .withAdListener(new NativeAdAdapterListener(owner)).build();
                    }
                    if (!owner.nativeLoader.isLoading()) {
                        owner.nativeLoader.loadAd(
                                AdRequestHelper.createRequestBuilder().build());
                    }
                }
            }

            // Uses args[0] as text, or "none" when the event has no args.
            String viewPosition = (args != null && args.length > 0)
                    ? String.valueOf(args[0])
                    : "none";
            // The container is positioned rather than the ad view, so it is positioned even before
            // an ad arrives.
            AdConfig.setViewPosition(owner.container, viewPosition);

        } catch (Exception ignore) {
            // ignored.
        }
    }
}
