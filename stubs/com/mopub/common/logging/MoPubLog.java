/*
 * Stand-in for the MoPub SDK: its log switch, which only records the level.
 */
package com.mopub.common.logging;

import java.util.logging.Level;

public final class MoPubLog {
    public static Level sdkHandlerLevel;

    private MoPubLog() {
    }

    public static void setSdkHandlerLevel(Level level) {
        sdkHandlerLevel = level;
    }
}
