/*
 * A Runnable that calls loadAd on its adapter when it runs, so a load can be posted to another
 * thread instead of started at once.
 */
package com.facebook.internal;

final class AdLoadRunnable implements Runnable {
    final AdLoadQueue cache;
    final BaseAdAdapter holder;

    AdLoadRunnable(AdLoadQueue cache, BaseAdAdapter holder) {
        this.cache = cache;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.loadAd();
    }
}
