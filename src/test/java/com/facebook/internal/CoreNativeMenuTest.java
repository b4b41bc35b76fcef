/*
 * Checks that a second showNativeMenu inside the nativeMenuTimeCD interval of 30 is dropped rather
 * than stacked: it shows twice, hides once, and expects the strip gone.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreNativeMenuTest {

    @Test
    public void aSecondShowInsideTheIntervalIsDropped() throws Exception {
        AdTestHost.init();
        AdTestHost.build(AdTestHost.settings(AdTestHost.entry("native_menu", "admob", "m1"))
                .put("nativeMenuTimeCD", 30));
        // The container's first child is the strip the test watches; its visibility is the whole
        // check.
        View menu = AdTestHost.container.getChildAt(0);
        AdManager.showNativeMenu(new Object[]{10});
        AdTestHost.idle();
        assertEquals(View.VISIBLE, menu.getVisibility());

        // Had it been stacked, hiding it would show the first one again.
        AdManager.showNativeMenu(new Object[]{20});
        AdManager.hideNativeMenu();
        AdTestHost.idle();
        // GONE after a single hide means only the first show took effect.
        assertEquals(View.GONE, menu.getVisibility());
    }
}
