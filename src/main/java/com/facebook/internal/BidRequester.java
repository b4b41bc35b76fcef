/*
 * Parses a JSON bid configuration and, for header-bidding placements, starts a new thread running
 * a BidRequestTask. Parse errors and configs that are not header bidding are reported to the
 * listener as failures on the caller's thread.
 */
package com.facebook.internal;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.bidding.FBAdBidFormat;

import org.json.JSONObject;

/**
 * bid helper
 */
public final class BidRequester
{

	/**
	 * Start to request a bid
	 * 
	 * @param context
	 *            context
	 * @param config
	 *            config json
	 * @param format
	 *            format
	 * @param listener
	 *            listener
	 */
    public static void requestBid(Context context, String config, FBAdBidFormat format, BidListener listener)
    {
        // A null context or empty config returns without any listener call.
        if(context==null || TextUtils.isEmpty(config)) return;

        String placementId = "";
        String appId = "";
        String platformId = "";
        boolean isHeaderBidding = false, extraFill = false;

        try {
			JSONObject configJson = new JSONObject(config);
			placementId = configJson.getString("placementID");
			appId = configJson.getString("appID");
			platformId = configJson.getString("platformID");
			// customID is read only so that a missing key throws and fails the whole parse.
			configJson.getString("customID");
			isHeaderBidding = configJson.getBoolean("isHeaderBidding");
			// extraFill is the only optional key, and it defaults to false.
			extraFill = configJson.optBoolean("extraFill", false);
		} catch (Exception e) {
			// The raw config string is passed here instead of a placement id, because none may
			// have been read yet.
			listener.onBidFailed(config);
			return;
		}

        if(!isHeaderBidding) {
            listener.onBidFailed(placementId);
            return;
        }

        new Thread(new BidRequestTask(context, appId, placementId, format, platformId, listener, extraFill)).start();
    }

}
