/*
 * Runs a MoPub banner through the whole host path. AdTestHost.init and build create the adapter
 * from one banner entry, and the events heard during build show that the load succeeded.
 * showBanner and hideBanner are each followed by AdTestHost.idle before the banner layout's
 * parent, first child text and visibility are checked. init has to come before build, and build
 * before the adapter is looked up.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A MoPub banner loads, showBanner places it in the host's container, hideBanner hides it. */
@RunWith(RobolectricTestRunner.class)
public class MopubBannerTest {
    @Test
    public void showBannerPlacesTheLoadedBannerAndHideBannerHidesIt() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("banner", "mopub", "unit")));
        assertTrue(AdTestHost.heard.contains("adLoadSuccess"));
        assertFalse(AdTestHost.heard.contains("adLoadFailed"));

        MoPubBannerAd banner = (MoPubBannerAd) AdTestHost.adapter("banner", "mopub");
        // A successful load leaves the banner layout GONE until showBanner runs, so loading alone
        // never puts it on screen.
        assertEquals(View.GONE, banner.bannerLayout.getVisibility());
        AdManager.showBanner("bottom", true);
        AdTestHost.idle();
        assertSame(AdTestHost.container, banner.bannerLayout.getParent());
        assertEquals("Ad", ((TextView) banner.bannerLayout.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, banner.bannerLayout.getVisibility());

        AdManager.hideBanner(true);
        AdTestHost.idle();
        assertEquals(View.GONE, banner.bannerLayout.getVisibility());
    }
}
