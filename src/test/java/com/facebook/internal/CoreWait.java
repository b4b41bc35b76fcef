package com.facebook.internal;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** Waits a few seconds at most for a worker thread's answer, idling the main looper meanwhile. */
final class CoreWait {
    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            AdTestHost.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
