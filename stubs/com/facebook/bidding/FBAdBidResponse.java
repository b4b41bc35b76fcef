/*
 * Stand-in for the Facebook Audience Network bidding kit: the answer to one bid request. A
 * successful answer carries a price and a payload naming the placement; notifyWin and notifyLoss
 * only record the outcome.
 */
package com.facebook.bidding;

public class FBAdBidResponse {
    private final boolean success;
    private final double price;
    private final String payload;
    private final String errorMessage;
    private boolean won;
    private boolean lost;

    FBAdBidResponse(boolean success, double price, String payload, String errorMessage) {
        this.success = success;
        this.price = price;
        this.payload = payload;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getPrice() {
        return price;
    }

    public String getPayload() {
        return payload;
    }

    public void notifyWin() {
        won = true;
    }

    public void notifyLoss() {
        lost = true;
    }
}
