/*
 * Runs the start path end to end against a local server that serves the example config file.
 * AdManager.start fetches the config, stores the exact text under the ad data file name and tells
 * the host "config". A DelayedLoadTask run then builds the adapters. For every array in the object
 * of channel lists, the adapter pool must hold one adapter per entry, keyed by the entry's
 * channel. The property and server are reset in finally because this class has no @After hook.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import adserver.AdServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {

    @Test
    public void startReceivesTheConfigAndTheDelayedTaskBuildsEveryChannel() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/adserver/example-config.json")),
                StandardCharsets.UTF_8);
        AdServer server = new AdServer(0, config, false);
        server.start();
        try {
            System.setProperty("ad.server", "http://127.0.0.1:" + server.getPort());
            Activity activity = AdTestHost.init();
            AdManager.start();
            // The host hears "config" once the answer is handled, after which the stored file must
            // match the served text exactly.
            CoreWait.until(() -> AdTestHost.heard.contains("config"));
            assertEquals(config, AdConfig.readConfigFile(activity, AdConfig.getAdDataFileName()));

            // Run on the test thread so the build happens now; idling then runs whatever it posted
            // to the main looper.
            new DelayedLoadTask().run();
            AdTestHost.idle();
            JSONObject lists = new JSONObject(config).getJSONObject("");
            for (Iterator<String> types = lists.keys(); types.hasNext(); ) {
                String type = types.next();
                JSONArray entries = lists.optJSONArray(type);
                // Keys whose value is not an array are skipped.
                if (entries == null) {
                    continue;
                }
                HashMap<String, BaseAdAdapter> built = AdManager.adPool.placementChannels.get(type);
                // The size must equal the entry count, so the channel names within one list must
                // be distinct for this check to hold.
                assertEquals(type, entries.length(), built.size());
                for (int i = 0; i < entries.length(); i++) {
                    assertNotNull(type + " " + i, built.get(entries.getJSONObject(i).getString("channel")));
                }
            }
        } finally {
            server.stop();
            System.clearProperty("ad.server");
        }
    }
}
