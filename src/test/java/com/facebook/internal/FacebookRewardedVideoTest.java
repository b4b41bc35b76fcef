package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * An fbhb rewarded video loads the bid's placement, reports ready, plays to the reward on
 * showRewardVideo and loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookRewardedVideoTest {
    @Test
    public void showRewardVideoReachesTheHostsListener() throws Exception {
        AdTestHost.init();
        AdManager.logEvent("test-device", "unit");
        String bid = new JSONObject().put("placementID", "fbhb-rewardvideo").put("appID", "app").put("platformID", "pf")
                .put("customID", "c").put("isHeaderBidding", true).toString();
        AdTestHost.build(settings(entry("rewardvideo", "fbhb", bid)));
        AdTestHost.heard.remove("config");
        CoreWait.until(() -> AdTestHost.heard.contains("ready"));
        assertEquals(Arrays.asList("ready"), AdTestHost.heard);

        AdManager.showRewardVideo();
        CoreWait.until(() -> AdTestHost.heard.size() == 3);
        assertEquals(Arrays.asList("ready", "completed", "ready"), AdTestHost.heard);
        // The impression names the placement that the SDK was given, not the bidding JSON.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsControl").stream()
                .anyMatch(log -> log.msg.contains("impression_ad") && log.msg.contains("id=fbhb-rewardvideo,")));
    }
}
