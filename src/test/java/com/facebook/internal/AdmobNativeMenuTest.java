package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.auto.control.view.widget.MyScrollText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** showNativeMenu shows the AdMob strip, hideNativeMenu hides it; the ad rotates only once the interval of shows is reached. */
@RunWith(RobolectricTestRunner.class)
public class AdmobNativeMenuTest {
    /** The headline of the strip that the user sees, or null when none is shown. */
    static String shownTitle(View view) {
        if (view instanceof MyScrollText && view.isShown()) return ((MyScrollText) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String title = shownTitle(((ViewGroup) view).getChildAt(i));
            if (title != null) return title;
        }
        return null;
    }

    @Test
    public void stripKeepsItsAdUntilTheInterval() throws Exception {
        AdTestHost.init();
        AdTestHost.build(settings(entry("native_menu", "admob", "unit").put("interval", 2)).put("nativeMenuTimeCD", 0));
        for (int show = 1; show <= 2; show++) {
            AdManager.showNativeMenu(new Object[]{0});
            AdTestHost.idle();
            assertEquals("App install ad unit", shownTitle(AdTestHost.container));
            AdManager.hideNativeMenu();
            AdTestHost.idle();
            assertNull(shownTitle(AdTestHost.container));
        }
        // The second hide reached the interval: the next ad was loaded and takes the strip.
        AdManager.showNativeMenu(new Object[]{0});
        AdTestHost.idle();
        assertEquals("Content ad unit", shownTitle(AdTestHost.container));
    }
}
