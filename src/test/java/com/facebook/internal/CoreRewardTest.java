package com.facebook.internal;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRewardTest {

    @Test
    public void rewardOutcomesReachTheHost() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("rewardvideo", "admob", "r1")));
        // The second show finds the video already playing and fails.
        AdManager.showRewardVideo();
        AdManager.showRewardVideo();
        AdTestHost.idle();
        // Closing the video preloads the next one.
        assertEquals(Arrays.asList("ready", "failed", "completed", "ready"), AdTestHost.heard);
    }
}
