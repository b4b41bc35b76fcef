package com.facebook.internal;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second show before the first has finished finds the placement not ready: the host hears failed. */
@RunWith(RobolectricTestRunner.class)
public class UnityRewardedNotReadyTest {
    @Test
    public void showWhileNotReadyReportsFailed() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("rewardvideo", "unity", "game1")));
        AdTestHost.heard.clear();

        AdManager.showRewardVideo();
        AdManager.showRewardVideo();
        assertEquals(Arrays.asList("failed"), AdTestHost.heard);
    }
}
