/*
 * Starts a new request on the existing banner view and marks it loading, so onTick pauses until a
 * listener callback arrives.
 */
package com.facebook.internal;

final class BannerReloadTask implements Runnable {
    final BannerAdAdapter owner;

    BannerReloadTask(BannerAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.retryCount = 0;
        owner.adView.loadAd(AdRequestHelper.createRequestBuilder().build());
        owner.loading = true;
    }
}
