package com.example.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the example under Robolectric: MainActivity against the ad server that the JVM property
 * ad.server names (the README's example command starts it). The log shows the config arriving,
 * the adapters being built and the banner loading, which the end checks. Its name keeps it out of
 * the test run; the README's example command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void hostGetsConfigAndBanner() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The adapters are built 10 s after start on a Timer thread; let the main looper run
        // until then and a little after.
        long end = System.currentTimeMillis() + 12000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        String log = logText();
        assertTrue(log, log.contains("config received"));
        assertTrue(log, log.contains("banner: adLoadSuccess"));
    }

    private static String logText() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainActivity.TAG)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
