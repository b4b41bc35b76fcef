/*
 * Follows a fullfbhb interstitial in test mode from load to close. The activity that
 * showInterstitial starts is built from the recorded intent and shows the headline for the bid's
 * placement with a countdown of nativeAdsCloseTime. The test polls until the close button appears,
 * then clicks it. The activity must finish, the shared holder must be cleared, and the adapter
 * must drop to "false" before loading again.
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

import com.auto.inner.view.FullFacebookActivity;
import com.example.ad.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * showInterstitial opens FullFacebookActivity with the native ad of the bid's placement;
 * after the countdown, close reports adClosed.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookFullNativeTest {
    @Test
    public void showOpensTheFullScreenAdWhichClosesAfterTheCountdown() throws Exception {
        Activity host = AdTestHost.init();
        AdManager.logEvent("test-device", "unit");
        String bid = new JSONObject().put("placementID", "fullfbhb-inter").put("appID", "app").put("platformID", "pf")
                .put("customID", "c").put("isHeaderBidding", true).toString();
        // nativeAdsCloseTime 1 makes the countdown text start at "1", so the close button appears
        // after one step.
        AdTestHost.build(settings(entry("interstitial", "fullfbhb", bid)).put("nativeAdsCloseTime", 1));
        BaseAdAdapter adapter = AdTestHost.adapter("interstitial", "fullfbhb");
        // The load finishes on a worker thread, so the wait idles the looper until the state
        // flips.
        CoreWait.until(() -> "true".equals(adapter.getLoadState()));

        AdManager.showInterstitial();
        AdTestHost.idle();
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds the activity itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullFacebookActivity.class.getName(), intent.getComponent().getClassName());

        FullFacebookActivity full = Robolectric.buildActivity(FullFacebookActivity.class, intent).setup().get();
        // The headline names the placementID from the bid, so the native ad was loaded with that
        // placement and not with the whole JSON.
        assertEquals("Headline of fullfbhb-inter", ((TextView) full.findViewById(R.id.full_facebook_title)).getText().toString());
        assertEquals("1", ((TextView) full.findViewById(R.id.full_facebook_countdown_text)).getText().toString());
        View close = full.findViewById(R.id.full_facebook_close);
        // The countdown runs on its timer thread, one step a second.
        long deadline = System.currentTimeMillis() + 5000;
        // Sleeps before each idle so steps posted by the timer thread get run; after 5 s it stops
        // and lets the asserts fail.
        while (close.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AdTestHost.idle();
        }
        // Once close is visible, the countdown view must be gone.
        assertEquals(View.GONE, full.findViewById(R.id.full_facebook_countdown).getVisibility());

        close.performClick();
        assertTrue(full.isFinishing());
        // Closing also clears the static holder through which the loader reached the activity.
        assertNull(FullFacebookActivity.getHolder());
        // Read right after the click: the state is "false" before the reload completes.
        assertEquals("false", adapter.getLoadState());
        // adClosed preloaded the next ad.
        CoreWait.until(() -> "true".equals(adapter.getLoadState()));
    }
}
