/*
 * Stand-in for the Unity Ads SDK: its log level, which is only recorded.
 */
package com.unity3d.ads.log;

public class DeviceLog {
    public static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
