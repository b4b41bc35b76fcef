/*
 * Checks core rules of the ad library on a Robolectric activity. loadAdConfig must report false
 * with no stored ad data and with unreadable ad data. NetWorkHelper requests must go to the server
 * named by the ad.server system property when it is set. A list entry must take its list's type,
 * and weighted picking must reach every equal-weight entry. Network answers from worker threads
 * reach the one shared listener, which appends them to answers. The @After hook clears ad.server
 * so an address set by one test does not carry into the next.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import adserver.AdServer;

import com.sequence.illegal.NetWorkHelper;
import com.sequence.illegal.NetWorkListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled from worker-thread callbacks. Each wait below asks for one more entry, so index n
     * holds the answer to the nth request.
     */
    private final List<String> answers = new ArrayList<>();
    private final NetWorkListener listener = new NetWorkListener() {
        @Override
        public void onRequestSuccess(String response) {
            answers.add(response);
        }

        @Override
        public void onRequestFailed(int code, String msg) {
            // A failure is stored as text with its code, for example "failed 404", so failures and
            // response bodies share one list and one order.
            answers.add("failed " + code);
        }
    };

    @After
    public void clearServer() {
        System.clearProperty("ad.server");
    }

    @Test
    public void loadAdConfigIsFalseWithoutOrWithBrokenAdData() {
        AdConfigManager manager = new AdConfigManager(activity);
        assertFalse(manager.loadAdConfig());
        // Writes a truncated JSON array under the data file name, so the stored data cannot be
        // parsed and loadAdConfig must still return false.
        AdConfig.saveConfigFile(activity, AdConfig.getAdDataFileName(), "{\"\": [");
        assertFalse(manager.loadAdConfig());
    }

    @Test
    public void requestsGoToTheAdServerSettingElseWhereTheirAddressSays() throws Exception {
        // Without the setting the hidden address, being no URL, fails.
        NetWorkHelper.makeHttpPostRequest(activity, NetWorkHelper.log1(AdConfig.getCurrentKey()), new JSONObject(), listener);
        // Each request is followed by a wait for exactly one more answer, so the next request
        // cannot overtake it in the list.
        CoreWait.until(() -> answers.size() == 1);
        // Started on port 0 with its real port read back through getPort, so the ad.server value
        // below names the port in use.
        AdServer server = new AdServer(0, "{\"a\": 1}", true);
        server.start();
        try {
            // From here the same log1 request reaches the local server, whose body {"a": 1} is
            // expected as answer 1.
            System.setProperty("ad.server", "http://127.0.0.1:" + server.getPort());
            NetWorkHelper.makeHttpPostRequest(activity, NetWorkHelper.log1(AdConfig.getCurrentKey()), new JSONObject(), listener);
            CoreWait.until(() -> answers.size() == 2);
            // This URL is answered through the local server too, and its JSON must carry
            // is_request_in_eea_or_unknown set to true.
            NetWorkHelper.makeHttpGetRequestWithoutEncry(activity, "http://adservice.google.com/getconfig/pubvendors", listener);
            CoreWait.until(() -> answers.size() == 3);
            // Another path under the same host gives a 404 failure, stored as "failed 404".
            NetWorkHelper.makeHttpGetRequestWithoutEncry(activity, "http://adservice.google.com/other", listener);
            CoreWait.until(() -> answers.size() == 4);
        } finally {
            // Stopped in finally so a timed-out wait cannot leave the server running.
            server.stop();
        }
        assertEquals("failed -1", answers.get(0));
        assertEquals("{\"a\": 1}", answers.get(1));
        assertEquals(true, new JSONObject(answers.get(2)).getBoolean("is_request_in_eea_or_unknown"));
        assertEquals("failed 404", answers.get(3));
    }

    @Test
    public void anInterstitialVideoListIsItsOwnTypeAndEqualWeightsAreAllPicked() throws Exception {
        AdConfigManager manager = new AdConfigManager(activity);
        // An entry without its own type takes the list's.
        manager.parseChannelConfigs(new JSONObject().put("interstitialvideo",
                new JSONArray().put(new JSONObject().put("channel", "unity").put("adID", "game1"))));
        // channelConfigs maps each type to a map of AdNetworkConfig keyed by channel name.
        Map<?, ?> channels = (Map<?, ?>) manager.channelConfigs.get("interstitialvideo");
        assertEquals("interstitialvideo", ((AdNetworkConfig) channels.get("unity")).type);

        // Two entries of weight 1 each. With even odds, the chance that 64 picks all land on the
        // same id is 2 in 2^64, so missing one means it is never chosen.
        AdConfigManager.parseWeights("[{\"key\": \"a\", \"weight\": 1}, {\"key\": \"b\", \"weight\": 1}]");
        Set<String> picked = new HashSet<>();
        for (int i = 0; i < 64; i++) {
            picked.add(AdConfigManager.pickWeightedConfig().id);
        }
        assertEquals(2, picked.size());
    }
}
