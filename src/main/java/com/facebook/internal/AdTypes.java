/*
 * Lists the seven placement names and maps the short codes a1 to a7 to the ad-type labels AdConfig
 * sends with Facebook events.
 */
package com.facebook.internal;

public final class AdTypes {
    public static final String[] AD_TYPES = new String[]{"banner", "interstitial", "native", "native_menu", "rewardvideo", "interstitialvideo", "ingame",};

    /**
     * a3, a4 and a7 all map to "native", and any unknown code gives "banner"; a null type throws
     * NullPointerException from the string switch.
     */
    public static String toAdType(String type) {
        switch (type) {
            case "a1": {
                return "interstitial";
            }
            case "a2": {
                return "banner";
            }
            case "a3": {
                return "native";
            }
            case "a4": {
                return "native";
            }
            case "a5": {
                return "rewarded_video";
            }
            case "a6": {
                return "video";
            }
            case "a7": {
                return "native";
            }
        }
        return "banner";
    }
}
