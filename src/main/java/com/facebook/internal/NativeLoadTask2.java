/*
 * On each event, starts the first native request if no MoPubNative exists yet, then positions the
 * container from the event's first argument. Missing args default to "none", and errors, including
 * a missing container, are swallowed.
 */
package com.facebook.internal;

final class NativeLoadTask2 implements Runnable {
    final MoPubNativeAd owner;
    final Object[] args;

    NativeLoadTask2(MoPubNativeAd o, Object[] l) {
        this.owner = o;
        this.args = l;
    }

    public final void run() {
        try {
            if (owner.nativeAd == null) {
                owner.requestNativeAd();
            }

            final String position = args != null && args.length > 0 ? String.valueOf(args[0]) : "none";
            AdConfig.setViewPosition(owner.adLayout2, position);
        } catch (Exception ignored) { }
    }
}
