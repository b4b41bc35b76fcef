/*
 * Checks that banners stack in AdManager. A second showBanner takes over the one admob view read
 * at index 0 of the host container. A hide brings back the position beneath it, and a hide with
 * nothing beneath removes the banner. The view's RelativeLayout rules show which position is
 * current after each idle.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreStackTest {

    @Test
    public void hidingAStackedBannerShowsTheOneBeneathAgain() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("banner", "admob", "b1")));
        AdManager.showBanner("top", true);
        AdManager.showBanner("bottom", true);
        // After idling, the view carries the bottom rule, the last position asked for.
        AdTestHost.idle();
        View banner = AdTestHost.container.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertNotEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The first hide pops "bottom": the same view stays visible, gains the top rule and loses
        // the bottom one.
        AdManager.hideBanner(true);
        AdTestHost.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertNotEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The second hide leaves nothing beneath, so the view becomes GONE.
        AdManager.hideBanner(true);
        AdTestHost.idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
