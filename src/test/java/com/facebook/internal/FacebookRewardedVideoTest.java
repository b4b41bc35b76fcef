package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a facebook rewarded video reports ready, plays to the reward on showRewardVideo and loads again. */
@RunWith(RobolectricTestRunner.class)
public class FacebookRewardedVideoTest {
    @Test
    public void showRewardVideoReachesTheHostsListener() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("rewardvideo", "facebook", "placement")));
        AdTestHost.idle();
        AdTestHost.heard.remove("config");
        assertEquals(Arrays.asList("ready"), AdTestHost.heard);

        AdManager.showRewardVideo();
        AdTestHost.idle();
        assertEquals(Arrays.asList("ready", "completed", "ready"), AdTestHost.heard);
    }
}
