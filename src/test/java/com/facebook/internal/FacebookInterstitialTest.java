/*
 * Builds one facebook interstitial with Cover true and InterstitialCoverTime 0.5, then walks one
 * show. The ad must stay loaded while MaskActivity's cover is up. The cover must still be open at
 * 400 ms and finished by 600 ms. After the close, the queue has run again and the adapter is
 * loaded. The shared AdQueue is read from SharedCache under "interstitialdefault".
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.auto.inner.view.MaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The queued load with its bid step, showInterstitial behind MaskActivity's cover, the ad
 * shown when the cover closes, and a new load after the ad is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookInterstitialTest {
    @Test
    public void showInterstitialShowsTheAdBehindTheCoverAndLoadsAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "facebook", "placement").put("ecpm", 1).put("Cover", true))
                .put("InterstitialCoverTime", 0.5));
        AdTestHost.idle();
        InterstitialAdController ad = (InterstitialAdController) AdTestHost.adapter("interstitial", "facebook");
        assertEquals("true", ad.getLoadState());

        // startTime is set to 0 first, so a value above 0 at the end shows that the close
        // restarted the queue.
        AdQueue queue = (AdQueue) SharedCache.cache.get("interstitialdefault");
        queue.startTime = 0;
        AdManager.showInterstitial();
        AdTestHost.idle();
        Intent started = shadowOf(AdTestHost.activity).getNextStartedActivity();
        assertEquals(MaskActivity.class.getName(), started.getComponent().getClassName());
        // Still loaded, because the ad is not shown while the cover is up.
        assertTrue(ad.interstitialAd.isAdLoaded());

        MaskActivity mask = Robolectric.buildActivity(MaskActivity.class, started).setup().get();
        // With a 0.5 s cover, 400 ms in it is still open and at 600 ms (400 plus 200) it has
        // finished.
        AdTestHost.idleFor(400);
        assertFalse(mask.isFinishing());
        AdTestHost.idleFor(200);
        assertTrue(mask.isFinishing());
        // Finishing the cover also clears its static holder.
        assertNull(MaskActivity.getHolder());
        // Shown, closed and loaded again by the queue that adClosed starts.
        AdTestHost.idle();
        assertTrue(queue.startTime > 0);
        assertTrue(ad.interstitialAd.isAdLoaded());
        assertEquals("true", ad.getLoadState());
    }
}
