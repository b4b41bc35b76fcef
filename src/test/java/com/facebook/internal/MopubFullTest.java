/*
 * Follows a fullmopub interstitial from load to close. build loads it, showInterstitial makes the
 * host start FullMopubActivity, and the test builds that activity from the captured intent. The
 * close view appears only after the countdown, so the test polls for it. Clicking close finishes
 * the activity, clears the static holder and resets the load state to false, which becomes true
 * again after the next idle.
 */
package com.facebook.internal;

import static com.facebook.internal.AdTestHost.entry;
import static com.facebook.internal.AdTestHost.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.auto.inner.view.FullMopubActivity;
import com.example.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** showInterstitial opens FullMopubActivity with the native ad; after the countdown, close reports adClosed. */
@RunWith(RobolectricTestRunner.class)
public class MopubFullTest {
    @Test
    public void showOpensTheFullScreenAdWhichClosesAfterTheCountdown() throws Exception {
        Activity host = AdTestHost.init();
        // nativeAdsCloseTime 1 makes the countdown text start at "1", as checked below, so close
        // should show after about one timer step.
        AdTestHost.build(settings(entry("interstitial", "fullmopub", "unit")).put("nativeAdsCloseTime", 1));
        BaseAdAdapter adapter = AdTestHost.adapter("interstitial", "fullmopub");
        assertEquals("true", adapter.getLoadState());

        AdManager.showInterstitial();
        AdTestHost.idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullMopubActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the started activity without running it, so the test builds it from
        // the same intent to get the screen that shows the native ad.
        FullMopubActivity full = Robolectric.buildActivity(FullMopubActivity.class, intent).setup().get();
        assertEquals("MoPub ad unit", ((TextView) full.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("1", ((TextView) full.findViewById(R.id.full_mopub_countdown_text)).getText().toString());
        View close = full.findViewById(R.id.full_mopub_close);
        // The countdown runs on its timer thread, one step a second.
        long deadline = System.currentTimeMillis() + 10000;
        while (close.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AdTestHost.idle();
        }
        assertEquals(View.GONE, full.findViewById(R.id.full_mopub_countdown).getVisibility());

        close.performClick();
        assertTrue(full.isFinishing());
        assertNull(FullMopubActivity.getHolder());
        assertEquals("false", adapter.getLoadState());
        // adClosed preloaded the next ad.
        AdTestHost.idle();
        assertEquals("true", adapter.getLoadState());
    }
}
