package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The queued load readies an AdMob interstitial, showInterstitial shows it, closing preloads again. */
@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {
    @Test
    public void loadedThenShownThenLoadedAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "admob", "unit")));
        assertTrue(AdManager.isInterstitialReady());
        BaseAdAdapter adapter = AdTestHost.adapter("interstitial", "admob");
        InterstitialAd sdk = ((InterstitialAdAdapter) adapter).interstitialAd;
        assertTrue(sdk.isLoaded());

        AdManager.showInterstitial();
        // Shown: the stand-in holds no loaded ad until the next load.
        assertFalse(sdk.isLoaded());
        AdTestHost.idle();
        // The close preloaded the next one.
        assertTrue(sdk.isLoaded());
        assertEquals("true", adapter.getLoadState());
    }
}
