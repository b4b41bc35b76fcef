/*
 * Loads and shows Facebook Audience Network rewarded videos for one placement. reset sends one bid
 * request, as InterstitialAdController does. loadAd reuses a valid cached ad or starts a single
 * request for the bid's placement (from a won bid's payload), and the controller itself hears the
 * SDK's events. onEvent shows the video on the UI thread, or reports AdLayoutType.TYPE_THIRD when
 * none is loaded.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.bidding.FBAdBidFormat;

public final class RewardedVideoController extends FacebookBidAdapter implements RewardedVideoAdListener {
    RewardedVideoAd rewardedVideoAd;

    public RewardedVideoController(@NonNull AdNetworkConfig config, String placement) {
        super(config, placement);
    }

    @Override
    public final void reset() {
        // Only the first call sends a bid; later calls do nothing while dirty stays set.
        if (!dirty) {
            dirty = true;
            BidRequester.requestBid(activity, getAdId(), FBAdBidFormat.REWARDED_VIDEO, new InterstitialBidCallback(this));
        }
    }

    @Override
    public final void loadAd() {
        // A still-valid cached ad is reported as loaded without sending a new request.
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(activity, getBidData());
            rewardedVideoAd.setAdListener(this);
        }

        if (isLoading()) return;
        startLoading();
        if (bidResponse != null) {
            overridePrice = bidPrice;
            rewardedVideoAd.loadAdFromBid(bidResponse.getPayload());
        } else {
            rewardedVideoAd.loadAd();
        }
    }

    @Override
    public final void onEvent(Object[] args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    AdManager.notifyRewardEvent(AdLayoutType.TYPE_THIRD);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adLoaded();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        logError(RewardedVideoAd.class.getName(), error.getErrorCode(), error.getErrorMessage());
        adLoadFailed();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        notifyWin();
        reportShown();
    }

    @Override
    public final void onRewardedVideoCompleted() {
        reportReward();
    }

    @Override
    public final void onRewardedVideoClosed() {
        adClosed();
    }

    @Override
    public final void onAdClicked(Ad ad) {
        adClicked();
    }
}
