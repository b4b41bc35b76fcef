/*
 * Follows the host's order of calls. It starts a local AdServer that answers eea true, points
 * ad.server at it, calls PolicyManager.init and waits for its request, then builds with config008
 * set. After that the host's next started activity must be PolicyActivity. The finally block stops
 * the server and clears the property even when an assertion fails.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.custom.policy.PolicyActivity;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's path: PolicyManager.init, then the adapter creation, opens the consent screen. */
@RunWith(RobolectricTestRunner.class)
public class PolicyShowTest {
    @Test
    public void opensInEeaWithConfig008() throws Exception {
        AdServer server = new AdServer(0, "{}", true);
        server.start();
        try {
            System.setProperty("ad.server", "http://127.0.0.1:" + server.getPort());
            Activity activity = AdTestHost.init();
            PolicyManager.init(activity);
            PolicyRulesTest.awaitRequest();
            AdTestHost.build(AdTestHost.settings().put("config008", true));
            assertEquals(PolicyActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
            System.clearProperty("ad.server");
        }
    }
}
