/*
 * Handles an event on the UI thread: starts a load if there is no ad, places the container at the
 * position given, and reports the bid as won when that position is not "none".
 */
package com.facebook.internal;

final class BidWinRunnable implements Runnable {
    final NativeBannerController owner;
    final Object[] params;

    BidWinRunnable(NativeBannerController controller, Object[] params) {
        this.owner = controller;
        this.params = params;
    }

    @Override
    public final void run() {
        if (this.owner.nativeAd == null) {
            this.owner.loadAd(true);
        }
        // A null or empty parameter array means "none"; otherwise the first element is turned into
        // text, and a null element becomes "null".
        String position = "none";
        if (this.params != null && this.params.length > 0) {
            position = String.valueOf(this.params[0]);
        }
        AdConfig.setViewPosition(this.owner.container, position);
        if (!"none".equals(position) && this.owner.bidResponse != null) {
            this.owner.bidResponse.notifyWin();
            this.owner.bidResponse = null;
        }
    }
}
