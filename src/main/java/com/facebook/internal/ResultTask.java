/*
 * Shows the native menu. It makes sure a load runs when no ad is loaded, places the container with
 * args[0] as its bottom margin (no arguments hide it), counts one showing toward the interval and
 * reports the win of a loaded ad's bid, then starts the title scroll. Every failure is swallowed.
 */
package com.facebook.internal;

final class ResultTask implements Runnable {
    final MenuNativeAdController owner;
    final Object[] args;

    ResultTask(MenuNativeAdController controller, Object[] params) {
        this.owner = controller;
        this.args = params;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.currentAd == null) {
                new LoaderInitTask(this.owner).run();
            } else if (!MenuNativeAdLoader.isLoaded(this.owner.currentAd)) {
                this.owner.currentAd.loadAd(true);
            }
            int margin = 0;
            String statusStr = "";
            // With no arguments the status is "none", which hides the container; otherwise
            // args[0] must be an Integer, or the cast throws and the catch ends the task.
            if (this.args == null || this.args.length <= 0) {
                statusStr = "none";
            } else {
                margin = (Integer) this.args[0];
            }
            AdConfig.setViewMargin(this.owner.container, margin, statusStr);
            // Only a loaded ad advances the count that getLoadState and IntervalLoadTask compare
            // with getInterval().
            if (MenuNativeAdLoader.isLoaded(this.owner.currentAd)) {
                this.owner.tickCount++;
                if (!"none".equals(statusStr) && this.owner.currentAd.bidResponse != null) {
                    this.owner.currentAd.bidResponse.notifyWin();
                    this.owner.currentAd.bidResponse = null;
                }
            }
            this.owner.startTitleScroll();
        } catch (Exception e) {
        }
    }
}
