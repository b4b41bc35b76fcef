/*
 * Controls a native banner that is loaded through bidding. attach adds a hidden container, and
 * loadAd asks BidRequester for a bid. BidRequestListener then creates a NativeBannerAd on the UI
 * thread, and that ad's listener fills the container. The loading flag stops requests from
 * overlapping: loadAd sets it and the bid and ad listeners clear it. onTick reloads after
 * getTimeout() milliseconds since loadTime, or after getInterval() ticks while the banner is
 * visible and collapsed.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAd;
import com.facebook.bidding.FBAdBidFormat;
import com.facebook.bidding.FBAdBidResponse;

public final class NativeBannerController extends BaseAdAdapter {
    /**
     * Counts onTick calls made while the banner is visible and its media is hidden; it returns to
     * zero when it reaches getInterval() and a reload starts.
     */
    private int intervalCount = 0;
    /**
     * Headline and body of the current ad, which ShowCoverRunnable and ShowTitleRunnable show in
     * turn in the title view.
     */
    String adBody = "";
    String adTitle = "";
    View adView;
    /**
     * Latest accepted bid; it is set to null after notifyWin so that a win is reported only once.
     */
    FBAdBidResponse bidResponse = null;
    RelativeLayout container;
    NativeBannerAd nativeAd;
    /**
     * Set when a load fails with error code 1001; that failure is not counted and does not
     * schedule a retry.
     */
    boolean noFill = false;
    /**
     * References into the inflated ad layout; all of them are null until the first ad loads.
     */
    NativeAdViews views = new NativeAdViews(this);

    public NativeBannerController(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        runOnUiThread(new AddContainerRunnable(this));
    }

    @Override
    public final String getLoadState() {
        // Once failCount passes tryCacheTimes the listener stops scheduling retries, so reading
        // the state starts a new load instead. onBidError sets failCount to tryCacheTimes + 1,
        // which also meets this condition.
        if (this.loadState.equals("false") && this.failCount > AdConfig.tryCacheTimes) {
            runOnUiThread(new LoadAdRunnable(this));
        }
        return this.loadState;
    }

    @Override
    public final void onDestroy() {
        // An exception from destroy is ignored, so super.onDestroy still runs.
        try {
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
                this.nativeAd = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onEvent(Object[] params) {
        super.onEvent(params);
        runOnUiThread(new BidWinRunnable(this, params));
    }

    @Override
    public final void onRefresh() {
        runOnUiThread(new HideContainerRunnable(this));
    }

    @Override
    public final void onClear() {
        // The pending bid is reported lost and a non-refresh load is started only after a bid
        // round has finished. With internalLoad false, a new bid is accepted only when no ad is
        // loaded or when its price is at least the current one.
        if (this.bidSet) {
            if (this.bidResponse != null) {
                this.bidResponse.notifyLoss();
            }
            loadAd(false);
        }
    }

    final void loadAd(boolean internalLoad) {
        // The flag stays set until a bid listener callback clears it, and calls made in between
        // are ignored.
        if (!this.loading) {
            this.loading = true;
            BidRequester.requestBid(this.activity, getAdId(), FBAdBidFormat.NATIVE_BANNER, new BidRequestListener(this, internalLoad));
        }
    }

    @Override
    public final void onTick() {
        // Ticks do nothing until an ad view exists, and nothing while a load is running.
        if (this.activity != null && this.container != null && this.adView != null && !this.loading) {
            long now = System.currentTimeMillis();
            // Example: with getTimeout() of 30000 and loadTime 40 s ago, a reload starts and
            // loadTime becomes now, so the next timeout counts from this moment.
            if (now - this.loadTime > getTimeout()) {
                loadAd(true);
                this.loadTime = now;
                return;
            }
            // Ticks are counted only while the container is shown with the media collapsed or
            // missing; with getInterval() of 5, the fifth such tick reloads and resets the count.
            if (this.container.getVisibility() == View.VISIBLE && (this.views.mediaView == null || this.views.mediaView.getVisibility() == View.GONE)) {
                this.intervalCount++;
                if (this.intervalCount >= getInterval()) {
                    loadAd(true);
                    this.intervalCount = 0;
                }
            }
        }
    }

    /**
     * ArrowClickListener treats a visible down arrow as the expanded state, so this method and
     * collapseBottom must keep the arrows opposite to each other.
     */
    public final void expandBottom() {
        if (this.views.mediaView != null) {
            this.views.mediaView.setVisibility(View.VISIBLE);
        }
        if (this.views.bottomLayout != null) {
            this.views.bottomLayout.setVisibility(View.VISIBLE);
        }
        if (this.views.arrowDown != null) {
            this.views.arrowDown.setVisibility(View.VISIBLE);
        }
        if (this.views.arrowUp != null) {
            this.views.arrowUp.setVisibility(View.GONE);
        }
    }

    /**
     * Opposite of expandBottom; any view that the layout lacks is skipped.
     */
    public final void collapseBottom() {
        if (this.views.mediaView != null) {
            this.views.mediaView.setVisibility(View.GONE);
        }
        if (this.views.bottomLayout != null) {
            this.views.bottomLayout.setVisibility(View.GONE);
        }
        if (this.views.arrowDown != null) {
            this.views.arrowDown.setVisibility(View.GONE);
        }
        if (this.views.arrowUp != null) {
            this.views.arrowUp.setVisibility(View.VISIBLE);
        }
    }
}
