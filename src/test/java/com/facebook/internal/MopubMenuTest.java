/*
 * Shows and hides the MoPub native_menu strip through AdManager, with each call followed by
 * AdTestHost.idle. It checks that the adapter's container is attached to the host container and
 * visible, that ad_title in its first child holds the ad title, and that hiding leaves the
 * container GONE.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.auto.control.view.widget.MyScrollText;
import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNativeMenu shows the MoPub menu strip with its title scrolling, hideNativeMenu hides it. */
@RunWith(RobolectricTestRunner.class)
public class MopubMenuTest {
    @Test
    public void showNativeMenuShowsTheStripWithAScrollingTitle() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("native_menu", "mopub", "unit")));

        AdManager.showNativeMenu(new Object[]{20});
        AdTestHost.idle();
        MenuNativeAd ad = (MenuNativeAd) AdTestHost.adapter("native_menu", "mopub");
        assertSame(AdTestHost.container, ad.container.getParent());
        assertEquals(View.VISIBLE, ad.container.getVisibility());
        MyScrollText title = (MyScrollText) ad.container.getChildAt(0).findViewById(R.id.ad_title);
        assertEquals("MoPub ad unit", title.getText().toString());
        // A TextView marquee scrolls only while the view is selected, so isSelected being true is
        // how the test sees the title scrolling.
        assertTrue(title.isSelected());

        AdManager.hideNativeMenu();
        AdTestHost.idle();
        assertEquals(View.GONE, ad.container.getVisibility());
    }
}
