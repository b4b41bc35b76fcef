/*
 * Checks the banner path end to end: two AdMob banner channels are built from one config, one with
 * a unit id and one with an empty id, and the host's listener must hear both outcomes. showBanner
 * and hideBanner then act on an AdView in the host's container, and the looper is drained after
 * each call before its state is checked.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An AdMob banner loads, showBanner shows it in the container, hideBanner hides it; an empty adID tells adLoadFailed. */
@RunWith(RobolectricTestRunner.class)
public class AdmobBannerTest {
    @Test
    public void loadedBannerIsShownAndHiddenAndEmptyIdFails() throws Exception {
        AdTestHost.init();
        // Both entries have type banner, so settings puts them in one array; build runs the
        // delayed adapter creation and drains the looper, so both loads have answered before the
        // asserts.
        AdTestHost.build(settings(entry("banner", "admob", "unit"), entry("banner", "admob_empty", "")));
        assertTrue(AdTestHost.heard.contains("adLoadSuccess"));
        assertTrue(AdTestHost.heard.contains("adLoadFailed"));
        // getLoadState returns a string, so the failed empty-id channel reads "false" rather than
        // a boolean.
        assertEquals("false", AdTestHost.adapter("banner", "admob_empty").getLoadState());

        AdManager.showBanner("bottom", true);
        AdTestHost.idle();
        AdView shown = null;
        int visible = 0;
        // Counts every visible AdView instead of taking the first child, so two banners shown at
        // once would break the count of 1.
        for (int i = 0; i < AdTestHost.container.getChildCount(); i++) {
            View child = AdTestHost.container.getChildAt(i);
            if (child instanceof AdView && child.getVisibility() == View.VISIBLE) {
                shown = (AdView) child;
                visible++;
            }
        }
        assertEquals(1, visible);
        assertEquals("Ad", shown.getText().toString());
        assertTrue(shown.isShown());

        AdManager.hideBanner(true);
        AdTestHost.idle();
        assertEquals(View.GONE, shown.getVisibility());
    }
}
