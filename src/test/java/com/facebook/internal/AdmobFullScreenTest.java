/*
 * Follows an AdMob full-screen interstitial from showInterstitial to its close. The show is seen
 * as an intent started from the host Activity, which the test builds into FullAdmobActivity
 * itself, so the countdown, the close view and the adapter's load state can be checked at each
 * step. A close tap during the countdown is refused; once the close view turns visible a tap
 * finishes the page, clears the holder and drops the load state, which the looper then sets back
 * to "true" with the next load.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.auto.inner.view.FullAdmobActivity;
import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** showInterstitial opens FullAdmobActivity; close is refused during the countdown, then reports adClosed. */
@RunWith(RobolectricTestRunner.class)
public class AdmobFullScreenTest {
    @Test
    public void fullScreenAdClosesOnlyAfterTheCountdown() throws Exception {
        Activity host = AdTestHost.init();
        // The countdown text is asserted as "3" below, the value stored here under
        // nativeAdsCloseTime; interstitialCD and interstitialTimeCD are set to 0 beside it.
        AdTestHost.build(settings(entry("interstitial", "fulladmob", "unit")).put("nativeAdsCloseTime", 3)
                .put("interstitialCD", 0).put("interstitialTimeCD", 0));
        BaseAdAdapter adapter = AdTestHost.adapter("interstitial", "fulladmob");
        assertEquals("true", adapter.getLoadState());

        AdManager.showInterstitial();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullAdmobActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs here; start, resume and visible follow after the first close tap.
        ActivityController<FullAdmobActivity> page = Robolectric.buildActivity(FullAdmobActivity.class, intent).create();
        FullAdmobActivity full = page.get();
        assertEquals("App install ad unit", ((TextView) full.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("3", ((TextView) full.findViewById(R.id.full_admob_countdown_text)).getText().toString());

        View close = full.findViewById(R.id.full_admob_close);
        close.performClick();
        // A tap during the countdown leaves the page open and the ad still counted as loaded.
        assertFalse(full.isFinishing());
        assertEquals("true", adapter.getLoadState());
        page.start().resume().visible();

        // The countdown runs on its timer thread, one step a second.
        long deadline = System.currentTimeMillis() + 10000;
        // Polls with a 10 s cap, running idle between sleeps so that anything the timer thread
        // posts to the main looper is carried out.
        while (close.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AdTestHost.idle();
        }
        assertEquals(View.GONE, full.findViewById(R.id.full_admob_countdown).getVisibility());
        close.performClick();
        assertTrue(full.isFinishing());
        // After the accepted close the holder is null and the state reads "false" until the looper
        // runs the reload.
        assertNull(FullAdmobActivity.getHolder());
        assertEquals("false", adapter.getLoadState());
        // adClosed preloaded the next ad.
        AdTestHost.idle();
        assertEquals("true", adapter.getLoadState());
    }
}
