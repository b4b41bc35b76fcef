/*
 * Wraps the owner's loadAd call in a Runnable so it can be run or posted later.
 */
package com.facebook.internal;

final class RetryLoadTask implements Runnable {
    final MenuNativeAd owner;

    RetryLoadTask(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loadAd();
    }
}
