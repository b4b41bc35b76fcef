/*
 * Tests two classes directly, without AdManager. The first is a MenuNativeAd built from its own
 * AdNetworkConfig and attached to a bare activity. The second is a FullMopubActivity given a
 * loaded MoPubNativeLoader through its static holder. The first test calls onEvent, loadAd and
 * onRefresh by hand and compares the container's first child between steps. The second test clicks
 * close before the countdown has ended.
 */
package com.facebook.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.auto.inner.view.FullMopubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Branches of the MoPub menu ad and the full-screen MoPub ad, each class on its own. */
@RunWith(RobolectricTestRunner.class)
public class MopubRulesTest {
    @Test
    public void menuAdLoadedWhileTheStripIsShownWaitsForTheInterval() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With interval 2, a newly loaded ad does not replace the strip at once. As traced below,
        // the first child stays the same through loadAd and the first refresh, and changes only
        // after the third onEvent call and the refresh that follows it.
        MenuNativeAd ad = new MenuNativeAd(new AdNetworkConfig("native_menu",
                AdTestHost.entry("native_menu", "mopub", "unit").put("interval", 2)), "mopub");
        ad.attach(activity, new RelativeLayout(activity));
        ad.onEvent(null);
        AdTestHost.idle();
        View first = ad.container.getChildAt(0);

        ad.onEvent(new Object[]{0});
        ad.loadAd();
        AdTestHost.idle();
        // Shown once, below the interval of 2: the new ad waits, also after a hide.
        assertSame(first, ad.container.getChildAt(0));
        ad.onRefresh();
        AdTestHost.idle();
        assertSame(first, ad.container.getChildAt(0));

        ad.onEvent(new Object[]{0});
        ad.onRefresh();
        AdTestHost.idle();
        assertNotSame(first, ad.container.getChildAt(0));
    }

    @Test
    public void fullScreenCloseIsRefusedDuringTheCountdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoPubNativeLoader loader = new MoPubNativeLoader(activity, "unit", null);
        // makeRequest plus idle gives the loader its native ad before it is set as the holder, so
        // the holder is already loaded when the activity is set up without an intent.
        loader.mopubNative.makeRequest();
        AdTestHost.idle();
        FullMopubActivity.setHolder(loader);
        ActivityController<FullMopubActivity> screen = Robolectric.buildActivity(FullMopubActivity.class).setup();

        FullMopubActivity.getCloseView(screen.get()).performClick();
        assertFalse(screen.get().isFinishing());
        assertSame(loader, FullMopubActivity.getHolder());
        screen.destroy();
    }
}
