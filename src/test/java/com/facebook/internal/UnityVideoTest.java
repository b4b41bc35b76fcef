package com.facebook.internal;

import static org.junit.Assert.assertEquals;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With interstitialNPV 1, the third showInterstitial plays the Unity "video" placement instead
 * of the interstitial; showRewardVideo plays the rewarded placement, and the host hears ready and
 * completed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityVideoTest {
    @Test
    public void interstitialVideoOnNpvTurnAndRewardedVideo() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(
                AdTestHost.entry("interstitial", "chartboost", "app$sig"),
                AdTestHost.entry("interstitialvideo", "unity", "game1"),
                AdTestHost.entry("rewardvideo", "unity", "game1")).put("interstitialNPV", 1));

        final List<String> video = new ArrayList<>();
        final IUnityAdsExtendedListener app = UnityAdsManager.listeners.get("video");
        UnityAdsManager.listeners.put("video", (IUnityAdsExtendedListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IUnityAdsExtendedListener.class}, (p, m, args) -> {
                    video.add(m.getName());
                    return m.invoke(app, args);
                }));
        for (int i = 0; i < 2; i++) {
            AdManager.showInterstitial();
            AdTestHost.idle();
        }
        assertEquals(0, video.size());
        AdManager.showInterstitial();
        AdTestHost.idle();
        assertEquals(Arrays.asList("onUnityAdsStart", "onUnityAdsFinish", "onUnityAdsReady"), video);

        AdManager.showRewardVideo();
        AdTestHost.idle();
        // ready from the load, completed from the show, ready again for the next one.
        assertEquals(Arrays.asList("ready", "completed", "ready"), AdTestHost.heard);
    }
}
