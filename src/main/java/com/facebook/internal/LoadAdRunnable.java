/*
 * Starts a refresh load (internalLoad true) on the UI thread when getLoadState finds that
 * failCount has passed tryCacheTimes.
 */
package com.facebook.internal;

final class LoadAdRunnable implements Runnable {
    final NativeBannerController owner;

    LoadAdRunnable(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        this.owner.loadAd(true);
    }
}
