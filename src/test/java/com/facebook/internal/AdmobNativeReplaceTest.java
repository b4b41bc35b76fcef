package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.ad.R;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A content ad that follows an install ad takes the card's place instead of stacking a second card. */
@RunWith(RobolectricTestRunner.class)
public class AdmobNativeReplaceTest {
    @Test
    public void contentAdReplacesTheInstallCard() throws Exception {
        AdTestHost.init();
        TickScheduler.pause();
        AdTestHost.build(settings(entry("native", "admob", "unit").put("interval", 1)));
        AdManager.showNative("top", true);
        AdTestHost.idle();
        List<View> cards = AdmobNativeTest.shownCards(AdTestHost.container, new ArrayList<>());
        assertEquals(1, cards.size());
        assertTrue(cards.get(0) instanceof NativeAppInstallAdView);

        // One tick with the card shown collapsed reaches the interval of 1 and loads the next ad.
        AdTestHost.adapter("native", "admob").onTick();
        AdTestHost.idle();
        cards = AdmobNativeTest.shownCards(AdTestHost.container, new ArrayList<>());
        assertEquals(1, cards.size());
        assertTrue(cards.get(0) instanceof NativeContentAdView);
        assertEquals("Content ad unit", ((TextView) cards.get(0).findViewById(R.id.native_ad_title)).getText().toString());
    }
}
