/*
 * The part of a Facebook adapter that takes part in the bid (InterstitialAdController,
 * NativeController, RewardedVideoController): InterstitialBidCallback keeps a won bid here for
 * loadAd; a shown ad reports it as won, and a lost pick as lost.
 */
package com.facebook.internal;

import com.facebook.bidding.FBAdBidResponse;

abstract class FacebookBidAdapter extends BaseAdAdapter {
    FBAdBidResponse bidResponse = null;

    FacebookBidAdapter(AdNetworkConfig config, String placement) {
        super(config, placement);
    }

    @Override
    public void onClear() {
        if (bidResponse != null) {
            bidResponse.notifyLoss();
            bidResponse = null;
        }
    }

    /**
     * Reports the held bid as won once, when its ad is shown.
     */
    final void notifyWin() {
        if (bidResponse != null) {
            bidResponse.notifyWin();
            bidResponse = null;
        }
    }
}
