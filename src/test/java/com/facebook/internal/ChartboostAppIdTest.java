package com.facebook.internal;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An adID without "$" has no signature: the load starts neither Chartboost nor a cache. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostAppIdTest {
    @Test
    public void adIdWithoutSignatureStartsNothing() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("interstitial", "chartboost", "appOnly")));

        assertFalse(((ChartboostAdapter) AdTestHost.adapter("interstitial", "chartboost")).started);
        assertFalse(AdManager.isInterstitialReady());
    }
}
