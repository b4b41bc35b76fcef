/*
 * Prepares the native ad area for display. It requests an ad if none exists, applies a margin to
 * the container, counts a display toward the interval if the last load succeeded, and starts the
 * title scroll. Every failure is swallowed.
 */
package com.facebook.internal;

import com.auto.control.view.widget.MyScrollText;
import com.example.ad.R;

final class ShowTitleTask implements Runnable {
    final MenuNativeAd owner;
    final Object[] args;

    ShowTitleTask(MenuNativeAd owner, Object[] params) {
        this.owner = owner;
        this.args = params;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.nativeAd == null) {
                this.owner.loadAd();
            }
            int margin = 0;
            String statusStr = "";
            // With no arguments the margin stays 0 and the status is "none". Otherwise args[0]
            // must be an Integer, or the cast throws and the outer catch ends the task.
            if (this.args == null || this.args.length <= 0) {
                statusStr = "none";
            } else {
                margin = (Integer) this.args[0];
            }

            AdConfig.setViewMargin(this.owner.container, margin, statusStr);
            // Only a successful last load ("true") advances the counter that HideAdTask compares
            // with getInterval.
            if (this.owner.loadState.equals("true")) {
                this.owner.intervalCounter++;
            }

            try {
                ((MyScrollText) this.owner.adView.findViewById(R.id.ad_title)).startScroll();
            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
    }
}
