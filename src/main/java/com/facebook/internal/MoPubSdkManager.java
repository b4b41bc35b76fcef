/*
 * Holds process-wide MoPub state shared by every adapter: a one-time SDK init guarded by a flag, a
 * consent update made before each ad request, and a map from ad unit id to the rewarded video
 * listener that RewardedVideoForwarder dispatches to. onDestroy clears the flag and the map so the
 * next init runs again.
 */
package com.facebook.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

public final class MoPubSdkManager {
    /**
     * Maps ad unit id strings to MoPubRewardedVideoListener values; the raw type means readers
     * must cast.
     */
    static Map listeners = new HashMap(2);
    private static volatile boolean initialized = false;
    private static MoPubRewardedVideoListener rewardedListener = null;

    /**
     * Synchronized with the flag, so only the first caller's activity and ad unit id initialize
     * the SDK. The flag is set before the UI task actually runs, so later callers return at once.
     */
    public static synchronized void init(Activity activity, String adUnitId) {
        if (initialized) {
            return;
        }
        listeners.clear();
        initialized = true;
        activity.runOnUiThread(new SdkInitTask(activity, adUnitId));
    }

    static void onDestroy() {
        initialized = false;
        rewardedListener = null;
        listeners.clear();
    }

    static void updateGdprConsent() {
        final PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        try {
            // Under GDPR, consent is revoked unless the policy check allows it
            if (manager.gdprApplies() && !PolicyManager.isConsentRequired()) {
                manager.revokeConsent();
                return;
            }
            manager.grantConsent();
        } catch (Exception ignored) { }
    }

    /**
     * A null listener or empty id is ignored, and the first listener for an id wins until
     * onDestroy clears the map.
     */
    static void registerListener(String adUnitId, MoPubRewardedVideoListener listener) {
        if (listener == null || TextUtils.isEmpty(adUnitId)) {
            return;
        }

        if (!listeners.containsKey(adUnitId)) {
            listeners.put(adUnitId, listener);
        }
    }
}
