/*
 * Builds MoPub banner and interstitial entries whose adID is the empty string. It checks that the
 * host hears only adLoadFailed, and that the interstitial adapter still created its SDK object and
 * finished loading.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Branch: a MoPub entry with an empty adID fails its load. */
@RunWith(RobolectricTestRunner.class)
public class MopubEmptyIdTest {
    @Test
    public void emptyAdIdFailsTheLoad() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("banner", "mopub", ""), entry("interstitial", "mopub", "")));
        assertTrue(AdTestHost.heard.contains("adLoadFailed"));
        assertFalse(AdTestHost.heard.contains("adLoadSuccess"));
        // The queued load was made and answered.
        MoPubInterstitialAd interstitial = (MoPubInterstitialAd) AdTestHost.adapter("interstitial", "mopub");
        // A non-null SDK object together with isLoading false shows that a request was really made
        // and answered rather than skipped. getLoadState then reports the string false.
        assertNotNull(interstitial.interstitial);
        assertFalse(interstitial.isLoading());
        assertEquals("false", interstitial.getLoadState());
    }
}
