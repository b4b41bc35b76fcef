/*
 * Stand-in for the Facebook Audience Network bidding kit: one bid request. getFBBid answers on a
 * thread of its own: in test mode with a successful bid (a price and a payload naming the
 * placement), otherwise with a failed response.
 */
package com.facebook.bidding;

import android.content.Context;

public class FBAdBidRequest {
    private final String placementId;
    private final FBAdBidFormat format;
    private boolean testMode;

    public interface BidResponseCallback {
        void handleBidResponse(FBAdBidResponse response);
    }

    public FBAdBidRequest(Context context, String appId, String placementId, FBAdBidFormat format) {
        this.placementId = placementId;
        this.format = format;
    }

    public FBAdBidRequest withPlatformId(String platformId) {
        return this;
    }

    public FBAdBidRequest withTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public void getFBBid(final BidResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (testMode) {
                    callback.handleBidResponse(new FBAdBidResponse(true, 1.0, "bid:" + format + ":" + placementId, null));
                } else {
                    callback.handleBidResponse(new FBAdBidResponse(false, 0.0, null, "no bid outside test mode"));
                }
            }
        }).start();
    }
}
