/*
 * Shows the MoPub native card through AdManager.showNative, clicks its top_mask twice, and hides
 * the card with hideNative. The card is the container's first child, and its layout_media starts
 * GONE. The first click must make the media VISIBLE and the second must return it to GONE. Each
 * check follows its click with no idle call, so the toggle has to happen inside the click itself.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNative shows the MoPub native card, the top mask expands and collapses it, hideNative hides it. */
@RunWith(RobolectricTestRunner.class)
public class MopubNativeTest {
    @Test
    public void showNativeShowsTheCardThatTheTopMaskExpandsAndCollapses() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("native", "mopub", "unit")));

        AdManager.showNative("bottom", true);
        AdTestHost.idle();
        MoPubNativeAd ad = (MoPubNativeAd) AdTestHost.adapter("native", "mopub");
        assertSame(AdTestHost.container, ad.container.getParent());
        assertEquals(View.VISIBLE, ad.container.getVisibility());
        View card = ad.container.getChildAt(0);
        assertEquals("MoPub ad unit", ((TextView) card.findViewById(R.id.native_ad_title)).getText().toString());
        View media = card.findViewById(R.id.layout_media);
        // The card starts with its media area collapsed.
        assertEquals(View.GONE, media.getVisibility());

        card.findViewById(R.id.top_mask).performClick();
        assertEquals(View.VISIBLE, media.getVisibility());
        card.findViewById(R.id.top_mask).performClick();
        assertEquals(View.GONE, media.getVisibility());

        AdManager.hideNative(true);
        AdTestHost.idle();
        assertEquals(View.GONE, ad.container.getVisibility());
    }
}
