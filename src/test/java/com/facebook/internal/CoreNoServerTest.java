/*
 * Runs AdManager.start against a port where no server listens, then checks the fill rule on a
 * config stored by hand. A probe request to the same address reports code -1 through its listener,
 * which tells the test that start's own request has had its answer; nothing then reaches the host,
 * no config is stored, and DelayedLoadTask builds no channels. Of a fill 1 and a fill -1 entry,
 * only the second gets an adapter.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import adserver.AdServer;

import com.sequence.illegal.NetWorkHelper;
import com.sequence.illegal.NetWorkListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreNoServerTest {
    private int failedCode;

    @Test
    public void withoutServerNothingArrivesAndTheFillRuleExcludesEntries() throws Exception {
        // An AdServer on port 0 gets a free port from the system; stopping it right after leaves
        // that port with no listener, so requests there fail.
        AdServer gone = new AdServer(0, "{}", false);
        gone.start();
        // The property is set before start runs and cleared in finally, so a failing assert cannot
        // leave it set for later tests in the JVM.
        System.setProperty("ad.server", "http://127.0.0.1:" + gone.getPort());
        gone.stop();
        try {
            Activity activity = AdTestHost.init();
            AdManager.start();
            // A second request to the same dead server, to know when start's has had its answer.
            NetWorkHelper.makeHttpPostRequest(activity, "probe", new JSONObject(), new NetWorkListener() {
                @Override
                public void onRequestSuccess(String response) {
                }

                @Override
                public void onRequestFailed(int code, String msg) {
                    failedCode = code;
                }
            });
            // The listener writes failedCode on the main looper; waiting for -1 means the probe
            // got no answer.
            CoreWait.until(() -> failedCode == -1);
            // The extra sleep and idle give start's earlier request time to deliver its own
            // failure.
            Thread.sleep(200);
            AdTestHost.idle();
        } finally {
            System.clearProperty("ad.server");
        }
        assertTrue(AdTestHost.heard.isEmpty());
        // The saved config reads as an empty string, since no answer was stored.
        assertEquals("", AdConfig.readConfigFile(AdTestHost.activity, AdConfig.getAdDataFileName()));
        new DelayedLoadTask().run();
        // With no stored config, the delayed load builds no channels at all.
        assertTrue(AdManager.adPool.placementChannels.isEmpty());

        // Before playerTag is set, only entries with fill 0 or less are built.
        AdTestHost.build(AdTestHost.settings(
                AdTestHost.entry("interstitial", "admob", "id1").put("fill", 1),
                AdTestHost.entry("interstitial", "admob2", "id2").put("fill", -1)));
        // The fill 1 entry admob gets no adapter while admob2 with fill -1 does, the rule stated
        // just above.
        assertNull(AdTestHost.adapter("interstitial", "admob"));
        assertNotNull(AdTestHost.adapter("interstitial", "admob2"));
    }
}
