/*
 * Stand-in for the Unity Ads SDK: initialize marks it initialized and, for a non-empty game id,
 * makes the game's placements ready later on the main looper (onUnityAdsReady); show reports start
 * then a completed finish, after which the placement is made ready again, or SHOW_ERROR when the
 * placement is not ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT,
        VIDEO_PLAYER_ERROR,
        SHOW_ERROR
    }

    /** The placements of the game: an interstitial video and a rewarded video. */
    private static final String[] PLACEMENTS = {"video", "rewardedVideo"};
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsExtendedListener listener;
    private static boolean initialized;
    public static boolean debugMode;

    public static void initialize(Activity activity, final String gameId, IUnityAdsExtendedListener unityListener,
                                  boolean testMode) {
        initialized = true;
        listener = unityListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(gameId)) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                    return;
                }
                for (String placementId : PLACEMENTS) {
                    makeReady(placementId);
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final boolean shown = ready.remove(placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready");
                    return;
                }
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makeReady(placementId);
                    }
                });
            }
        });
    }

    private static void makeReady(String placementId) {
        ready.add(placementId);
        listener.onUnityAdsReady(placementId);
    }
}
