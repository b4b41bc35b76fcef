/*
 * On each event, starts the first native request if no MoPubNative exists yet, then positions the
 * container from the event's first argument. Missing args default to "none", and errors, including
 * a missing container, are swallowed.
 */
package com.facebook.internal;

final class MoPubNativeUpdateTask implements Runnable {
    final MoPubNativeAd owner;
    final Object[] args;

    MoPubNativeUpdateTask(MoPubNativeAd owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    public final void run() {
        try {
            if (owner.nativeAd == null) {
                owner.requestNativeAd();
            }

            final String position = args != null && args.length > 0 ? String.valueOf(args[0]) : "none";
            AdConfig.setViewPosition(owner.container, position);
        } catch (Exception ignored) { }
    }
}
