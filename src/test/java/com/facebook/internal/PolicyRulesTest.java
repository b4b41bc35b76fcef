/*
 * Tests the consent-screen rules in PolicyManager and PolicyActivity against a local AdServer
 * whose eea flag sets the pubvendors answer. ask restarts the server, runs init on the host and
 * returns the class name of any activity started. answer clicks one button on a fresh
 * PolicyActivity, and stored reads the saved choice. The AdConfig flags are static, so setUp
 * resets them and the tests change them between calls.
 */
package com.facebook.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.custom.policy.PolicyActivity;
import com.example.ad.R;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** When the consent screen is asked for, what its answers store, and its dots and link. */
@RunWith(RobolectricTestRunner.class)
public class PolicyRulesTest {
    private Activity host;
    private AdServer server;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // These are the starting values for every test: config008 on and config009 off. Because
        // the fields are static, resetting them here stops one test's changes from reaching the
        // next.
        AdConfig.config008Enabled = true;
        AdConfig.config009Enabled = false;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Clearing ad.server stops a later test from sending requests to a port that no longer
        // listens.
        System.clearProperty("ad.server");
    }

    static void awaitRequest() throws InterruptedException {
        // Polls for up to five seconds, calling idle on each turn, then asserts. A request that
        // never completes therefore fails here rather than in a later check.
        long deadline = System.currentTimeMillis() + 5000;
        while (!PolicyManager.requestDone && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            AdTestHost.idle();
        }
        assertTrue(PolicyManager.requestDone);
    }

    /** Adapters built, then the host's init with the server answering eea: the activity started, or null. */
    private String ask(boolean eea) throws Exception {
        // Stopping any earlier server first lets one test call ask several times with different
        // eea answers. Port 0 picks a free port, which is read back through getPort.
        tearDown();
        server = new AdServer(0, "{}", eea);
        server.start();
        System.setProperty("ad.server", "http://127.0.0.1:" + server.getPort());
        // requestDone is reset before init, so awaitRequest waits for this call's request and not
        // for one from an earlier ask.
        PolicyManager.requestDone = false;
        PolicyManager.markPolicyStarted(host);
        PolicyManager.init(host);
        awaitRequest();
        Intent next = shadowOf(host).getNextStartedActivity();
        // null means no activity was started, which is how these tests tell that the screen was
        // not asked for.
        return next == null ? null : next.getComponent().getClassName();
    }

    private PolicyActivity answer(int button) {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(button).performClick();
        AdTestHost.idleFor(1000);
        assertTrue(policy.isFinishing());
        return policy;
    }

    private int stored() {
        // Returns 0 when nothing was stored. The tests expect 1 after accept and 2 after decline.
        return host.getSharedPreferences("Policy", 0).getInt("us", 0);
    }

    @Test
    public void notAskedOutsideEeaOrWithConfig008Off() throws Exception {
        assertNull(ask(false));
        AdConfig.config008Enabled = false;
        assertNull(ask(true));
        // The last answer was eea true, so isEeaOrUnknown reports true even though config008 off
        // skipped the screen.
        assertTrue(PolicyManager.isEeaOrUnknown());
    }

    @Test
    public void acceptStores1AndIsNotAskedAgain() throws Exception {
        assertEquals(PolicyActivity.class.getName(), ask(true));
        answer(R.id.policy_accept);
        assertEquals(1, stored());
        assertTrue(PolicyManager.isConsentRequired());
        // With config009 on, a stored accept still skips the screen, while a stored decline in the
        // next test brings it back.
        AdConfig.config009Enabled = true;
        assertNull(ask(true));
    }

    @Test
    public void declineStores2AndIsAskedAgainOnlyWithConfig009() throws Exception {
        assertEquals(PolicyActivity.class.getName(), ask(true));
        answer(R.id.policy_decline);
        assertEquals(2, stored());
        assertFalse(PolicyManager.isConsentRequired());
        assertNull(ask(true));
        AdConfig.config009Enabled = true;
        assertEquals(PolicyActivity.class.getName(), ask(true));
    }

    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void swipeToPage2LightsSecondDot() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        ViewGroup points = PolicyActivity.getPointLayout(policy);
        // The dots are compared by the solid color of their GradientDrawable backgrounds.
        // policy_point marks the current page and policy_point_light marks the other pages.
        int lit = color(policy.getDrawable(R.drawable.policy_point));
        assertEquals(lit, color(points.getChildAt(0).getBackground()));
        ((ViewPager) policy.findViewById(R.id.policy_pager)).setCurrentItem(1);
        assertEquals(lit, color(points.getChildAt(1).getBackground()));
        assertEquals(color(policy.getDrawable(R.drawable.policy_point_light)), color(points.getChildAt(0).getBackground()));
    }

    @Test
    public void linkOpensConfig010() {
        AdConfig.privacyPolicyUrl = "https://example.com/privacy";
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.policy_link).performClick();
        Intent next = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(AdConfig.privacyPolicyUrl, next.getDataString());
    }
}
