/*
 * Runs header bidding in test mode for a banner and an interstitial built from the same bid JSON.
 * The test polls up to five seconds until both report loadState "true", then checks that each took
 * its price from its own bid response. Showing the banner must then drop the banner's held bid.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** fbhb entries in test mode (AdManager.logEvent): the bid wins and its payload is loaded. */
@RunWith(RobolectricTestRunner.class)
public class FacebookBidTest {
    @Test
    public void aBidInTestModeIsLoadedFromItsPayloadAndWins() throws Exception {
        AdTestHost.init();
        // Called before build, so the loads that build starts already run in test mode.
        AdManager.logEvent("test-device", "unit");
        // The bid JSON serves as the adID of both entries; isHeaderBidding true makes them ask for
        // a bid.
        String bid = new JSONObject().put("placementID", "pid").put("appID", "app").put("platformID", "pf")
                .put("customID", "c").put("isHeaderBidding", true).toString();
        AdTestHost.build(settings(entry("banner", "fbhb", bid), entry("interstitial", "fbhb", bid)));
        BannerAd banner = (BannerAd) AdTestHost.adapter("banner", "fbhb");
        InterstitialAdController interstitial = (InterstitialAdController) AdTestHost.adapter("interstitial", "fbhb");
        long deadline = System.currentTimeMillis() + 5000;
        // Loads finish on other threads, so the loop idles the main looper and sleeps 10 ms per
        // round until both are loaded or 5 s have passed.
        while (!("true".equals(banner.loadState) && "true".equals(interstitial.loadState))
                && System.currentTimeMillis() < deadline) {
            AdTestHost.idle();
            Thread.sleep(10);
        }
        // Only the payload paths take the bid's price as overridePrice.
        assertEquals("true", banner.loadState);
        assertNotNull(banner.bidResponse);
        // overridePrice stays -1.0 on the plain-load path, as FacebookRulesTest shows, so a
        // positive value equal to the bid price means the payload path ran.
        assertTrue(banner.overridePrice > 0);
        assertEquals(banner.bidResponse.getPrice(), banner.overridePrice, 0);
        assertEquals("true", interstitial.loadState);
        assertEquals(interstitial.bidResponse.getPrice(), interstitial.overridePrice, 0);
        // getBidData gives the placementID from the bid JSON, here "pid".
        assertEquals("pid", interstitial.getBidData());

        // Showing the banner reports the win and drops the held bid.
        AdManager.showBanner("bottom", false);
        AdTestHost.idle();
        assertNull(banner.bidResponse);
        assertTrue(AdTestHost.heard.contains("adLoadSuccess"));
    }
}
