/*
 * Checks the MoPub interstitial cycle through AdManager. After build the interstitial is ready.
 * One showInterstitial plus idle raises the SDK object's shown count to 1, and afterwards that
 * same object is ready again with load state true.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queued load readies a MoPub interstitial, showInterstitial shows it, closing preloads again. */
@RunWith(RobolectricTestRunner.class)
public class MopubInterstitialTest {
    @Test
    public void loadedThenShownThenLoadedAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "mopub", "unit")));
        assertTrue(AdManager.isInterstitialReady());

        // The SDK object is captured before the show, so the later isReady check proves that this
        // same instance was loaded again.
        MoPubInterstitial sdk = ((MoPubInterstitialAd) AdTestHost.adapter("interstitial", "mopub")).interstitial;
        AdManager.showInterstitial();
        AdTestHost.idle();
        assertEquals(1, sdk.shown);
        // The dismissal preloaded the next one.
        assertTrue(sdk.isReady());
        assertEquals("true", AdTestHost.adapter("interstitial", "mopub").getLoadState());
    }
}
