/*
 * Runs on the UI thread after onEvent. It reads the requested position from the first event
 * argument, defaulting to "none", and places the banner container there. For any real position it
 * reports the held bid as won exactly once.
 */
package com.facebook.internal;

final class BannerWinRunnable implements Runnable {
    final BannerAd owner;
    final Object[] args;

    BannerWinRunnable(BannerAd owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        String position = "none";
        if (this.args != null && this.args.length > 0) {
            position = String.valueOf(this.args[0]);
        }

        // No AdView means no banner has been built yet, so a fallback bid is requested to start
        // one.
        if (this.owner.adView == null) {
            this.owner.requestBid(true);
        }

        AdConfig.setViewPosition(this.owner.container, position);
        if (!"none".equals(position) && this.owner.bidResponse != null) {
            // Clearing bidResponse prevents a second notifyWin and keeps onClear from reporting
            // the same bid as lost.
            this.owner.bidResponse.notifyWin();
            this.owner.bidResponse = null;
        }

    }
}
