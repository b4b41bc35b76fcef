package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.InterstitialAd;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorePickTest {
    @Test
    public void adsOfOnePriceAndWeightTakeTurns() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("interstitial", "admob", "unit1"), entry("interstitial", "admob2", "unit2")));
        InterstitialAd first = ((InterstitialAdAdapter) AdTestHost.adapter("interstitial", "admob")).interstitialAd;
        InterstitialAd second = ((InterstitialAdAdapter) AdTestHost.adapter("interstitial", "admob2")).interstitialAd;
        // Each show uses up the picked ad until the close preloads it again. Only a show with both
        // ads loaded has a choice to make; twenty such shows all picking one ad would be a fault.
        Set<InterstitialAd> shown = new HashSet<>();
        for (int draws = 0, i = 0; draws < 20 && i < 200; i++) {
            boolean choice = first.isLoaded() && second.isLoaded();
            AdManager.showInterstitial();
            if (choice) {
                draws++;
                shown.add(first.isLoaded() ? second : first);
            }
            AdTestHost.idle();
        }
        assertEquals(2, shown.size());
    }
}
