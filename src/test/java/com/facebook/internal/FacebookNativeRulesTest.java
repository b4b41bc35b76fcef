/*
 * Tests two native rules directly on their classes. The first test puts a FacebookNativeLoader
 * with a fresh NativeAd into FullFacebookActivity's static holder with a 30-step countdown. It
 * shows that close is ignored until a hand-run countdown ends, after which one click finishes the
 * activity and reports onAdClosed once. The second loads a fullfacebook NativeController with an
 * empty adID: it is loading right after loadAd and fails once the looper runs.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.auto.inner.view.FullFacebookActivity;
import com.example.ad.R;
import com.facebook.ads.NativeAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/** The rules the Facebook native jobs rest on, without AdManager. */
@RunWith(RobolectricTestRunner.class)
public class FacebookNativeRulesTest {
    @Test
    public void fullScreenCloseIsRefusedDuringTheCountdown() {
        // Records the loader's callbacks; only onAdClosed adds anything.
        final List<String> told = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookNativeLoader loader = new FacebookNativeLoader(host, "placement", new NativeLoaderListener() {
            public void onAdFailed() {
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
                told.add("closed");
            }

            public void onAdsLoaded() {
            }
        });
        loader.nativeAd = new NativeAd(host, "placement");
        // The countdown starts at 30, so the first click comes long before it ends.
        AdConfig.nativeAdsCloseTime = 30;
        // Set before build: the activity is built without an intent and gets its loader from this
        // holder.
        FullFacebookActivity.setHolder(loader);
        FullFacebookActivity full = Robolectric.buildActivity(FullFacebookActivity.class).setup().get();
        View close = full.findViewById(R.id.full_facebook_close);

        close.performClick();
        assertFalse(full.isFinishing());
        // The refused click neither closes the activity nor reports anything.
        assertTrue(told.isEmpty());
        assertSame(loader, FullFacebookActivity.getHolder());

        // Run the countdown to its end as the timer does.
        FacebookCountdownTask task = new FacebookCountdownTask(full, new Timer());
        // The Timer is never scheduled; run is called by hand, one countdown step per call, until
        // getCountdown reaches 0.
        while (FullFacebookActivity.getCountdown(full) > 0) {
            task.run();
        }
        // Idling runs whatever the steps posted before the close button's visibility is checked.
        AdTestHost.idle();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(full.isFinishing());
        // Exactly one closed callback for the one accepted click.
        assertEquals("[closed]", told.toString());
        assertNull(FullFacebookActivity.getHolder());
    }

    @Test
    public void emptyAdIdFailsTheLoad() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NativeController ad = new NativeController(new AdNetworkConfig("interstitial",
                new JSONObject().put("type", "interstitial").put("channel", "fullfacebook").put("adID", "")), "fullfacebook");
        ad.attach(host, new RelativeLayout(host));
        ad.loadAd();
        // loadAd only starts the load; the failure for the empty adID arrives once the main looper
        // runs.
        assertTrue(ad.isLoading());
        AdTestHost.idle();
        assertFalse(ad.isLoading());
        assertEquals("false", ad.getLoadState());
    }
}
