/*
 * Builds a facebook interstitial and a facebook interstitialvideo, both with ecpm 1, and shows
 * three times. The checks read only the video adapter: it must stay loaded through the first two
 * shows, and after the third its state and its SDK ad must both be unloaded.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With interstitialNPV 1, the third showInterstitial plays the facebook interstitial video. */
@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialVideoTest {
    @Test
    public void everyNpvThShowPlaysTheVideo() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "facebook", "placement").put("ecpm", 1),
                entry("interstitialvideo", "facebook", "video").put("ecpm", 1)).put("interstitialNPV", 1));
        AdTestHost.idle();
        InterstitialAdController video = (InterstitialAdController) AdTestHost.adapter("interstitialvideo", "facebook");
        // Shows 1 and 2 must leave the video untouched.
        for (int show = 1; show <= 2; show++) {
            AdManager.showInterstitial();
            AdTestHost.idle();
            assertEquals("true", video.getLoadState());
        }
        AdManager.showInterstitial();
        AdTestHost.idle();
        // After show 3 the video is used up and not yet loaded again.
        assertEquals("false", video.getLoadState());
        assertFalse(video.interstitialAd.isAdLoaded());
    }
}
