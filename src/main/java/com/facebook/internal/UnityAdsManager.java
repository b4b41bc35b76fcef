/*
 * Keeps one Unity Ads initialization and a map of listeners keyed by placement id.
 * UnityAdsDispatcher is passed to the SDK at init and routes each callback to the listener
 * registered for its placement.
 */
package com.facebook.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.log.DeviceLog;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

final class UnityAdsManager {
    static Map<String, IUnityAdsExtendedListener> listeners = new HashMap<>();

    private static IUnityAdsExtendedListener unityListener = new UnityAdsDispatcher();


    public static synchronized void init(Activity activity, String gameId) {
        // Only the first call initializes; test mode and debug logging follow
        // AdConfig.testMode.
        if (!UnityAds.isInitialized()) {
            if (AdConfig.testMode) {
                UnityAds.initialize(activity, gameId, unityListener, true);
                UnityAds.setDebugMode(true);
                // debug log level
                DeviceLog.setLogLevel(8);
            } else {
                UnityAds.initialize(activity, gameId, unityListener, false);
                UnityAds.setDebugMode(false);
                // error log level
                DeviceLog.setLogLevel(1);
            }

            // The map is cleared only on a fresh init, so registrations made later stay in place.
            listeners.clear();
        }
    }

    static void destroy() {
        listeners.clear();
    }

    static void registerListener(String placementId, IUnityAdsExtendedListener listener) {
        if (listener == null || TextUtils.isEmpty(placementId)) {
            return;
        }

        // The first listener for a placement wins; later ones are ignored until destroy clears the
        // map.
        if (!listeners.containsKey(placementId)) {
            listeners.put(placementId, listener);
        }
    }

}
