/*
 * One ad of the native menu with its bid. loadAd asks BidRequester for a NATIVE bid and then loads
 * a NativeAd on the UI thread, from the bid's payload when there is one, as NativeAdController
 * does; the result goes to the controller's LoaderListener. ready means loaded, and requested
 * means a request is in flight, which makes later loadAd calls do nothing.
 */
package com.facebook.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.bidding.FBAdBidFormat;
import com.facebook.bidding.FBAdBidResponse;

final class MenuNativeAdLoader implements BidListener, NativeAdListener {
    final MenuNativeAdController owner;
    final LoaderListener listener;
    NativeAd nativeAd;
    FBAdBidResponse bidResponse;
    double bidPrice = 0.0d;
    boolean bidReceived = false;
    boolean ready = false;
    boolean requested = false;
    /**
     * As in NativeBannerController, a refresh accepts any bid; otherwise a bid cheaper than the
     * loaded ad is reported lost.
     */
    private boolean refresh = false;
    private long loadTime = 0;

    MenuNativeAdLoader(MenuNativeAdController controller, LoaderListener listener) {
        this.owner = controller;
        this.listener = listener;
    }

    static boolean isLoaded(MenuNativeAdLoader loader) {
        return loader.ready;
    }

    final void loadAd(boolean refresh) {
        if (!this.requested) {
            this.requested = true;
            this.refresh = refresh;
            BidRequester.requestBid(this.owner.activity, this.owner.getAdId(), FBAdBidFormat.NATIVE, this);
        }
    }

    /**
     * Reloads a loaded ad once it is older than the controller's getTimeout().
     */
    final void refreshIfStale() {
        if (this.ready && !this.requested && System.currentTimeMillis() - this.loadTime > this.owner.getTimeout()) {
            loadAd(true);
        }
    }

    @Override
    public final void onBidReceived(final String placementId, final FBAdBidResponse response) {
        this.bidReceived = true;
        this.owner.reportBid(response.getPrice());
        if (!this.refresh && this.ready && this.bidPrice > response.getPrice()) {
            this.requested = false;
            response.notifyLoss();
            return;
        }
        this.bidResponse = response;
        this.bidPrice = response.getPrice();
        this.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadNative(placementId, response.getPayload());
            }
        });
    }

    @Override
    public final void onBidFailed(final String placementId) {
        // No bid: the price falls back to the base price and a plain load follows.
        this.bidResponse = null;
        this.bidPrice = 0.0d;
        this.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadNative(placementId, null);
            }
        });
    }

    @Override
    public final void onBidError(String placementId, String message) {
        MenuNativeAdController.logError(NativeAd.class.getName(), -1, message);
        this.bidReceived = true;
        this.requested = false;
        this.bidPrice = 0.0d;
        this.listener.onFailed(this);
    }

    final void loadNative(String placementId, String bidPayload) {
        if (placementId == null || this.owner.activity == null) {
            this.requested = false;
            return;
        }
        // The previous ad is released first, so this loader is not ready until the new one loads.
        if (this.nativeAd != null) {
            this.nativeAd.unregisterView();
            this.nativeAd.destroy();
        }
        this.ready = false;
        this.nativeAd = new NativeAd(this.owner.activity, placementId);
        this.nativeAd.setAdListener(this);
        if (bidPayload == null) {
            this.nativeAd.loadAd();
        } else {
            this.nativeAd.loadAdFromBid(bidPayload);
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if (this.nativeAd != ad) {
            return;
        }
        this.requested = false;
        this.ready = true;
        this.loadTime = System.currentTimeMillis();
        this.listener.onLoaded(this);
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        MenuNativeAdController.logError(NativeAd.class.getName(), error.getErrorCode(), error.getErrorMessage());
        this.requested = false;
        this.ready = false;
        this.listener.onFailed(this);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.adClicked();
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
