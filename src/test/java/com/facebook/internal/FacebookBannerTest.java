/*
 * Builds one facebook banner entry through AdTestHost and checks AdManager's calls against the
 * adapter's own container, not the host container. Every check after a show or a hide follows an
 * idle, so the view work that the call posted has run first.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A facebook banner loads, showBanner places it in the host's container, hideBanner hides it. */
@RunWith(RobolectricTestRunner.class)
public class FacebookBannerTest {
    @Test
    public void showBannerPlacesTheLoadedBannerAndHideBannerHidesIt() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("banner", "facebook", "placement")));
        assertTrue(AdTestHost.heard.contains("adLoadSuccess"));

        AdManager.showBanner("bottom", false);
        AdTestHost.idle();
        // Fetched by type and channel after the show; the cast requires the banner type to be
        // built as a BannerAd.
        BannerAd banner = (BannerAd) AdTestHost.adapter("banner", "facebook");
        assertSame(AdTestHost.container, banner.container.getParent());
        // The SDK's AdView must be the first child of the adapter's container.
        assertTrue(banner.container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.container.getVisibility());

        AdManager.hideBanner(false);
        AdTestHost.idle();
        assertEquals(View.GONE, banner.container.getVisibility());
    }
}
