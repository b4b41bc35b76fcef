package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MoPub rewarded video tells the host's RewardedVideoListener ready, then completed when shown. */
@RunWith(RobolectricTestRunner.class)
public class MopubRewardedTest {
    @Test
    public void readyThenCompletedThenReadyAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("rewardvideo", "mopub", "unit")));
        AdTestHost.heard.remove("config");
        assertEquals(Arrays.asList("ready"), AdTestHost.heard);

        AdManager.showRewardVideo();
        AdTestHost.idle();
        // Closing preloads the next video.
        assertEquals(Arrays.asList("ready", "completed", "ready"), AdTestHost.heard);
    }
}
