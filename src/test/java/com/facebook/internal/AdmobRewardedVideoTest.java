package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AdMob rewarded video tells the host ready, completed after a show, and failed when shown with nothing loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedVideoTest {
    @Test
    public void readyCompletedAndFailedReachTheHost() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("rewardvideo", "admob", "unit")));
        assertEquals(Arrays.asList("ready"), AdTestHost.heard);

        AdManager.showRewardVideo();
        // The shown ad is used up; a second show before the next load fails.
        AdManager.showRewardVideo();
        AdTestHost.idle();
        // The close preloaded the next one, ready again.
        assertEquals(Arrays.asList("ready", "failed", "completed", "ready"), AdTestHost.heard);
    }
}
