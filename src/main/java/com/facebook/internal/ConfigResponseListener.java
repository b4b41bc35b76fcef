/*
 * Handles a downloaded config by passing its parts into the shared AdManager config, saving the
 * raw response to a file, and then notifying the config listener. Request failures are ignored.
 */
package com.facebook.internal;

import android.text.TextUtils;

import com.sequence.illegal.NetWorkHelper;
import com.sequence.illegal.NetWorkListener;

import org.json.JSONObject;

final class ConfigResponseListener implements NetWorkListener
{
    @Override
    public final void onRequestSuccess(String response)
    {
		// Any exception, such as malformed JSON or a missing key, ends the work silently. Steps
		// already applied stay applied, and the listener is not notified.
		try {
			JSONObject jsonResponse = new JSONObject(response);
			JSONObject jsonAdChannels = jsonResponse.getJSONObject(NetWorkHelper.log1(""));
			JSONObject jsonAdConfig = jsonResponse.getJSONObject(NetWorkHelper.log1(""));
			String adWeights = jsonResponse.getString(NetWorkHelper.log1(""));
			
			// If there is no config object, nothing is parsed or saved, but the listener is still
			// notified.
			if (AdManager.adConfig != null)
			{
				AdManager.adConfig.parseChannelConfigs(jsonAdChannels);
				AdManager.adConfig.setRawConfig(jsonAdConfig);
				AdConfigManager.parseWeights(adWeights);
				AdConfigManager.parseWeightGroup(jsonResponse);
				
				// keep the raw response
				AdConfigManager config = AdManager.adConfig;
				// The file is written only after every parsing step above has succeeded.
				if (!TextUtils.isEmpty(response))
				{
					AdConfig.saveConfigFile(config.activity, AdConfig.getAdDataFileName(), response);
				}
			}
			if (AdManager.configListener != null) {
				AdManager.configListener.onConfigConstantReceived();
			}
		} catch (Exception expt)
		{
		}
    }

    @Override
    public final void onRequestFailed(int code, String msg)
    {
    }
}
