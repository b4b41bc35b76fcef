/*
 * Holds everything one bid request needs. When run, it builds a request from its fields, applies
 * the platform id and the shared test-mode flag, and passes a BidResponseHandler that later reads
 * this task's callback, placement id and extraFill.
 */
package com.facebook.internal;

import android.content.Context;

import com.facebook.bidding.FBAdBidFormat;
import com.facebook.bidding.FBAdBidRequest;

final class BidRequestTask implements Runnable
{
    final Context context;
    final String appId;
    final String placementId;
    final FBAdBidFormat bidFormat;
    final String platformId;
    final BidListener callback;
    final boolean extraFill;

    BidRequestTask(Context context, String appId, String placementId, FBAdBidFormat bidFormat, String platformId, BidListener callback, boolean extraFill)
    {
        this.context = context;
        this.appId = appId;
        this.placementId = placementId;
        this.bidFormat = bidFormat;
        this.platformId = platformId;
        this.callback = callback;
        this.extraFill = extraFill;
    }

    /**
     * Runs on the thread that BidRequester starts, and the outcome reaches the callback through
     * BidResponseHandler.
     */
    public final void run()
    {
        (new FBAdBidRequest(context, appId, placementId, bidFormat)).withPlatformId(platformId).withTestMode(AdConfig.testMode).getFBBid(new BidResponseHandler(this));
    }
}
