/*
 * Stand-in for the Chartboost SDK: startWithAppId starts it; cacheInterstitial answers later on the
 * main looper, caching when started with a non-empty app id and location and failing before a
 * start; showInterstitial reports displayed then closed, or the failure when nothing is cached.
 * Lifecycle calls only record.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Chartboost {
    /** The lifecycle calls received, in order. */
    public static final List<String> calls = new ArrayList<>();
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate;
    private static String appId;
    /** Only recorded: the stand-in never caches by itself. */
    public static boolean autoCache = true;

    /**
     * Only the id is kept, and the activity and signature are ignored, unlike the real SDK, which
     * uses them to start its session.
     */
    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void setAutoCacheAds(boolean enabled) {
        autoCache = enabled;
    }

    public static void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public static void onStart(Activity activity) {
        calls.add("onStart");
    }

    public static void onResume(Activity activity) {
        calls.add("onResume");
    }

    public static void onPause(Activity activity) {
        calls.add("onPause");
    }

    public static void onStop(Activity activity) {
        calls.add("onStop");
    }

    public static void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public static void cacheInterstitial(final String location) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    fail(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
                } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(location)) {
                    fail(location, CBError.CBImpressionError.NO_AD_FOUND);
                } else {
                    cached.add(location);
                    if (delegate != null) {
                        delegate.didCacheInterstitial(location);
                    }
                }
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void showInterstitial(final String location) {
        // No ad is put on screen, and the displayed and closed events arrive back to back in one
        // task, whereas the real SDK reports the close only when the user dismisses the ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!cached.remove(location)) {
                    fail(location, CBError.CBImpressionError.NO_AD_FOUND);
                    return;
                }
                if (delegate != null) {
                    delegate.didDisplayInterstitial(location);
                    delegate.didCloseInterstitial(location);
                }
            }
        });
    }

    private static void fail(String location, CBError.CBImpressionError error) {
        if (delegate != null) {
            delegate.didFailToLoadInterstitial(location, error);
        }
    }
}
