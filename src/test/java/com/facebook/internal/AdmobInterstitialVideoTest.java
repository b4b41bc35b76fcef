/*
 * Checks how a plain AdMob interstitial and an AdMob interstitial video share showInterstitial
 * under interstitialNPV 1. Each of the first two shows uses up the plain ad while the video stays
 * loaded, and the looper is drained to reload it; the third show takes the video instead and
 * leaves the plain ad loaded.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With interstitialNPV 1, the third showInterstitial plays the AdMob interstitial video instead. */
@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialVideoTest {
    @Test
    public void everyNpvPlusSecondShowPlaysTheVideo() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "admob", "unit"), entry("interstitialvideo", "admob", "video"))
                .put("interstitialNPV", 1).put("interstitialCD", 0).put("interstitialTimeCD", 0));
        InterstitialAd video = ((InterstitialAdapter) AdTestHost.adapter("interstitialvideo", "admob")).interstitialAd;
        InterstitialAd plain = ((InterstitialAdAdapter) AdTestHost.adapter("interstitial", "admob")).interstitialAd;
        assertTrue(video.isLoaded());

        // With interstitialNPV 1 the video waits for show 1 + 2 = 3, so both rounds of this loop
        // take the plain ad.
        for (int show = 1; show <= 2; show++) {
            assertTrue(plain.isLoaded());
            AdManager.showInterstitial();
            assertFalse(plain.isLoaded());
            assertTrue(video.isLoaded());
            AdTestHost.idle();
        }
        // No idle runs before these asserts, so the plain ad still loaded here is the one reloaded
        // after show 2, untouched by show 3.
        AdManager.showInterstitial();
        assertFalse(video.isLoaded());
        assertTrue(plain.isLoaded());
    }
}
