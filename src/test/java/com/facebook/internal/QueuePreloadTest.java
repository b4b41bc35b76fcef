/*
 * Tests the interstitial load queue. The first test writes a config with two admob groups and runs
 * DelayedLoadTask. It checks that the failing dearer group hands over to the cheaper one, and that
 * closing a shown ad preloads again. The second test checks that two adapters with equal ecpm
 * compare as 0 under both comparators, and that loadAll on a group holding a null entry leaves the
 * group empty.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuePreloadTest {

    @Test
    public void aFailedGroupHandsOverToTheNextAndALoadEndsTheRun() throws Exception {
        AdTestHost.init();
        // Two groups (by subloader), the dearer first; its empty id fails.
        JSONObject answer = new JSONObject().put("", AdTestHost.settings(
                AdTestHost.entry("interstitial", "admob", "").put("ecpm", 2).put("subloader", "a"),
                AdTestHost.entry("interstitial", "admob2", "id2").put("ecpm", 1).put("subloader", "b")));
        // The answer is saved as the ad data file before DelayedLoadTask.run builds the adapters.
        // Right after run nothing is ready yet. Only after idle has admob failed with its empty id
        // and admob2 loaded.
        AdConfig.saveConfigFile(AdTestHost.activity, AdConfig.getAdDataFileName(), answer.toString());
        new DelayedLoadTask().run();
        assertFalse(AdManager.isInterstitialReady());

        AdTestHost.idle();
        assertEquals("false", AdTestHost.adapter("interstitial", "admob").getLoadState());
        assertEquals("true", AdTestHost.adapter("interstitial", "admob2").getLoadState());
        assertTrue(AdManager.isInterstitialReady());

        // The shown ad closes and asks for a preload, which runs again since the first run ended.
        AdManager.showInterstitial();
        AdTestHost.idle();
        assertTrue(AdManager.isInterstitialReady());
    }

    @Test
    public void equalPricesRankAlikeAndANullEntryEmptiesItsGroup() throws Exception {
        BaseAdAdapter first = new InterstitialAdAdapter(new AdNetworkConfig("interstitial", new JSONObject().put("ecpm", 2)), "admob");
        BaseAdAdapter second = new InterstitialAdAdapter(new AdNetworkConfig("interstitial", new JSONObject().put("ecpm", 2)), "admob");
        assertEquals(0, new PriceComparator(null).compare(first, second));
        assertEquals(0, new BidPriceComparator(null).compare(first, second));

        AdLoadQueue group = new AdLoadQueue(SharedCache.getInstance(), null);
        group.ads.add(null);
        AdLoadQueue.loadAll(group, 0);
        assertTrue(group.ads.isEmpty());
    }
}
