/*
 * Stand-in for the project's analytics service (Firebase, ThinkingData, Facebook and AppsFlyer
 * events): no service is reachable here, so each event is only logged with its parameters.
 */
package com.sequence.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class AnalyticsControl {
    private static final String TAG = "AnalyticsControl";

    private AnalyticsControl() {
    }

    public static void sendFirebaseEvent(String name, Bundle bundle) {
        Log.i(TAG, "firebase " + name + " " + bundle);
    }

    public static void sendThinkingDataEvent(String name, Bundle bundle) {
        Log.i(TAG, "thinkingdata " + name + " " + bundle);
    }

    public static void sendFacebookEvent(String name, Bundle bundle) {
        Log.i(TAG, "facebook " + name + " " + bundle);
    }

    public static void sendAppsFlyerEvent(Activity activity, String name, Map<String, Object> values) {
        Log.i(TAG, "appsflyer " + name + " " + values);
    }

    public static void sendEvent(String name, Bundle bundle) {
        Log.i(TAG, "event " + name + " " + bundle);
    }
}
