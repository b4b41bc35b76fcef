/*
 * Exercises Facebook adapters directly, each attached to a plain Robolectric activity and a new
 * RelativeLayout and built from a config with a given adID and ecpm 1. It checks when an
 * interstitial's show goes through MaskActivity, that an empty adID reports only a load failure,
 * and that a banner with no bid to use falls back to a plain load. In that fallback the banner
 * holds no bid response and an overridePrice of -1.0.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.auto.inner.view.MaskActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the Facebook jobs rest on: the cover, an empty adID, a bid that does not come. */
@RunWith(RobolectricTestRunner.class)
public class FacebookRulesTest {
    /**
     * A fresh activity per test, so intents started in one test are not seen in another.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Attaches the adapter to the activity and a new container, and returns it so it can be used
     * inline.
     */
    private <T extends BaseAdAdapter> T attach(T adapter) {
        adapter.attach(activity, new RelativeLayout(activity));
        return adapter;
    }

    private static AdNetworkConfig config(String type, String adId) throws Exception {
        return new AdNetworkConfig(type, new JSONObject().put("type", type).put("adID", adId).put("ecpm", 1));
    }

    @Test
    public void theCoverShowsOnlyWhenBothSettingsAskForIt() throws Exception {
        // {cover time, entry's Cover}
        Object[][] cases = {{0.2, true}, {0.1, true}, {0.5, false}};
        // Only the first case covers: 0.2 with Cover true. 0.1 with Cover true and 0.5 with Cover
        // false both show at once, so here a cover time of 0.1 acts like no cover.
        for (Object[] c : cases) {
            AdNetworkConfig config = config("interstitial", "placement");
            config.cover = (Boolean) c[1];
            InterstitialAdController ad = attach(new InterstitialAdController(config, "facebook"));
            ad.loadAd();
            AdTestHost.idle();
            // Set after the load and before the show, so the show is what reads it.
            AdConfig.interstitialCoverTime = (Double) c[0];
            // onEvent with null is the show call here.
            ad.onEvent(null);
            AdTestHost.idle();
            // Array identity, true only for cases[0].
            boolean covered = c == cases[0];
            // Null when no activity was started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(covered ? MaskActivity.class.getName() : null,
                    started == null ? null : started.getComponent().getClassName());
            // Without the cover the ad is shown at once.
            assertEquals(covered, ad.interstitialAd.isAdLoaded());
        }
    }

    @Test
    public void anEmptyAdIdFailsTheLoad() throws Exception {
        // Both adapters get an empty adID.
        BaseAdAdapter[] adapters = {new RewardedVideoController(config("rewardvideo", ""), "facebook"),
                new InterstitialAdController(config("interstitial", ""), "facebook")};
        for (BaseAdAdapter adapter : adapters) {
            final List<String> events = new ArrayList<>();
            // tracker receives the load results; only onLoaded and onLoadFailed are overridden.
            attach(adapter).tracker = new LifecycleListener() {
                @Override
                public void onLoaded() {
                    events.add("loaded");
                }

                @Override
                public void onLoadFailed() {
                    events.add("failed");
                }
            };
            adapter.loadAd();
            AdTestHost.idle();
            // Exactly one event, "failed", and no "loaded".
            assertEquals(Arrays.asList("failed"), events);
        }
    }

    @Test
    public void withoutABidTheBannerMakesAPlainLoad() throws Exception {
        // Header bidding off: no bid is asked. extraFill outside test mode: the failed bid falls back.
        boolean[][] cases = {{false, false}, {true, true}};
        // Each case sets isHeaderBidding and extraFill; this class never calls logEvent, so test
        // mode is off. Both cases must end loaded with no bid response.
        for (boolean[] c : cases) {
            String adId = new JSONObject().put("placementID", "pid").put("appID", "app").put("platformID", "pf")
                    .put("customID", "c").put("isHeaderBidding", c[0]).put("extraFill", c[1]).toString();
            BannerAd banner = attach(new BannerAd(config("banner", adId), "fbhb"));
            // onEvent with a position starts the banner; the load is then awaited for up to 5 s.
            banner.onEvent(new Object[]{"bottom"});
            long deadline = System.currentTimeMillis() + 5000;
            while (!"true".equals(banner.loadState) && System.currentTimeMillis() < deadline) {
                AdTestHost.idle();
                Thread.sleep(10);
            }
            assertEquals("true", banner.loadState);
            assertNull(banner.bidResponse);
            // -1.0 is the price the banner keeps when no bid was used.
            assertEquals(-1.0, banner.overridePrice, 0);
        }
    }
}
