/*
 * Turns a bid response into exactly one listener call for the task that issued it.
 */
package com.facebook.internal;

import com.facebook.bidding.FBAdBidRequest.BidResponseCallback;
import com.facebook.bidding.FBAdBidResponse;

final class BidResponseHandler implements BidResponseCallback
{
    final BidRequestTask task;

    BidResponseHandler(BidRequestTask task)
    {
        this.task = task;
    }

    @Override
    public final void handleBidResponse(FBAdBidResponse bidResponse)
    {
        // A success passes the whole response on. Otherwise extraFill decides whether the failure
        // is reported plainly or as an error carrying the response's message.
        if(bidResponse.isSuccess()) {
            task.callback.onBidReceived(task.placementId, bidResponse);
        }else{
            if(task.extraFill) {
                task.callback.onBidFailed(task.placementId);
            }else {
                task.callback.onBidError(task.placementId, "error response data：" + bidResponse.getErrorMessage());
            }
        }
    }
}
