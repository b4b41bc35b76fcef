/*
 * Builds a facebook native_menu entry with interval 1 and nativeMenuTimeCD 0. It shows the menu
 * with a margin argument of 10 and checks the container's parent, visibility, bottom margin and
 * the ad's headline. It keeps the loader that was current first. After two hides, another loader
 * must have replaced it, the old one must hold no NativeAd, the menu view must hold one AdChoices
 * view, and the adapter must be loaded.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNativeMenu shows the strip with its title above the given margin, hideNativeMenu hides it, and after the interval the next ad is swapped in. */
@RunWith(RobolectricTestRunner.class)
public class FacebookNativeMenuTest {
    @Test
    public void showNativeMenuShowsTheStripAndRotatesAfterTheInterval() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("native_menu", "facebook", "placement").put("interval", 1)).put("nativeMenuTimeCD", 0));
        MenuNativeAdController menu = (MenuNativeAdController) AdTestHost.adapter("native_menu", "facebook");
        assertEquals("true", menu.getLoadState());
        MenuNativeAdLoader first = menu.currentAd;

        // The one argument, 10, becomes the container's bottom margin.
        AdManager.showNativeMenu(new Object[]{10});
        AdTestHost.idle();
        assertSame(AdTestHost.container, menu.container.getParent());
        assertEquals(View.VISIBLE, menu.container.getVisibility());
        assertEquals(10, ((RelativeLayout.LayoutParams) menu.container.getLayoutParams()).bottomMargin);
        assertEquals("Headline of placement", ((TextView) menu.container.findViewById(R.id.ad_title)).getText().toString());

        // The interval is reached: hiding loads the next ad, and the next hide swaps it in.
        AdManager.hideNativeMenu();
        AdTestHost.idle();
        assertEquals(View.GONE, menu.container.getVisibility());
        // Shown and hidden again with no idle in between; the idle after the hide runs the work of
        // both calls.
        AdManager.showNativeMenu(new Object[]{10});
        AdManager.hideNativeMenu();
        AdTestHost.idle();
        assertNotSame(first, menu.currentAd);
        // The replaced loader no longer holds its NativeAd.
        assertNull(first.nativeAd);
        // Exactly one AdChoices view, so the old ad's mark is gone once the new ad is bound.
        assertEquals(1, AdTestHost.adChoices((ViewGroup) menu.menuView.findViewById(R.id.container)).size());
        assertEquals("true", menu.getLoadState());
    }
}
