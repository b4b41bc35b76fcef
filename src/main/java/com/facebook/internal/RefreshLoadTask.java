/*
 * Runnable that triggers a fresh loadAd on its MenuNativeAd owner when run.
 */
package com.facebook.internal;

final class RefreshLoadTask implements Runnable {
    final MenuNativeAd owner;

    RefreshLoadTask(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loadAd();
    }
}
