/*
 * Callback contract through which a bid request reports a received bid, a failure or an error.
 */
package com.facebook.internal;

import com.facebook.bidding.FBAdBidResponse;

public interface BidListener {

    void onBidError(String placementId, String error);
    void onBidFailed(String placementId);
    void onBidReceived(String placementId, FBAdBidResponse bid);
}
