/*
 * Checks a Chartboost interstitial from its first cache through a show to the next cache. The adID
 * app$sig carries a part after "$", so the adapter starts Chartboost and the queued load has
 * cached an ad before the test goes on. The test then sets its own delegate in front of the
 * adapter's, recording each callback and passing it on, so the adapter follows the same calls as
 * it would without the wrapper.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Chartboost interstitial is started, cached by the queued load and shown by showInterstitial. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostInterstitialTest {
    @Test
    public void cachedThenShownThenCachedAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("interstitial", "chartboost", "app$sig")));
        assertTrue(AdManager.isInterstitialReady());

        final List<String> seen = new ArrayList<>();
        // The adapter's delegate is read before setDelegate replaces it, so each override below
        // can still reach it.
        final ChartboostDelegate app = ((ChartboostAdapter) AdTestHost.adapter("interstitial", "chartboost")).delegate;
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String location) {
                seen.add("cached");
                // Each override records first, then forwards, so the seen list gives the order in
                // which the calls arrived.
                app.didCacheInterstitial(location);
            }

            @Override
            public void didDisplayInterstitial(String location) {
                seen.add("displayed");
                app.didDisplayInterstitial(location);
            }

            @Override
            public void didCloseInterstitial(String location) {
                seen.add("closed");
                app.didCloseInterstitial(location);
            }
        });
        AdManager.showInterstitial();
        // idle drains the looper so the display, the close and the recache all land before the
        // list is checked.
        AdTestHost.idle();

        // Closing preloads: the queue caches the next interstitial.
        assertEquals(Arrays.asList("displayed", "closed", "cached"), seen);
        assertTrue(AdManager.isInterstitialReady());
    }
}
