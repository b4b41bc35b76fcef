/*
 * Holds process-wide ad settings as static fields, seeded with defaults in the static initializer
 * and overwritten by parseConfig from a JSON string, while a few counters persist across launches
 * in the "w" preferences store. The logging methods build Bundles for ad clicks, impressions,
 * rewards and bids and forward them to several analytics back ends through AnalyticsControl,
 * tagging Facebook events with userWeightGroup. normalizeAdType and isInterstitialType classify
 * placement keys, and setViewPosition and setViewMargin place an ad view inside a RelativeLayout.
 * loadPreferences should run before the first logAdClick of a session so the click count resumes
 * from its stored value.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.mopub.common.logging.MoPubLog;
import com.sequence.analytics.AnalyticsControl;
import com.sequence.illegal.FileHelper;
import com.sequence.illegal.SharedPreferencesUtils;

import java.util.logging.Level;

import org.json.JSONObject;

public final class AdConfig {
    /**
     * Stays "-1" until AdConfigManager.parseWeightGroup replaces it; sent as "userGroup" with the
     * Facebook click and impression events and the Facebook reward event.
     */
    public static String userWeightGroup;
    private static boolean initialized;
    /**
     * Persisted under "config001_1" by both loadPreferences and savePreferences.
     */
    public static int totalTicks;
    /**
     * Counts only clicks of type "a5"; it is stored under "config001_2" by logAdClick itself,
     * never by savePreferences.
     */
    private static int adClickCount;
    public static int config001Value;
    public static int tuningParam5;
    public static int interstitialCooldown;
    public static int bannerTimeCooldown;
    public static int interstitialTimeCooldown;
    public static int nativeMenuTimeCooldown;
    public static int interstitialNpv;
    public static boolean config008Enabled;
    public static boolean config009Enabled;
    public static double interstitialCoverTime;
    public static String privacyPolicyUrl;
    /**
     * Semicolon-separated "N&eventName" entries read from "config020"; when empty, logAdClick
     * sends no sampled events.
     */
    private static String sampledEvents;
    public static String admobTestDevice;
    public static boolean testMode;
    public static int nextCacheDelay;
    public static int tryCacheTimes;
    public static int textChangeDelay;
    public static int bannerRefreshTime;
    public static int aolBannerRefreshTime;
    public static int nativeAdsCloseTime;
    public static long adLoadWaitingTime;
    public static long videoLoadWaitingTime;
    public static int loadVideoMaxTime;
    public static int nativeTemplateId;
    public static int nativeMenuTemplate;
    public static int tuningParam2;
    public static int tuningParam3;
    public static int tuningParam4;
    /**
     * Milliseconds, derived from the "loadTimeCD" seconds value; it stays 0 until a config
     * supplies that key.
     */
    public static long loadTimeCooldownMs;
    /**
     * Read only through getCurrentKey at position encodedIndex.
     */
    private static final String[] encodedValues;
    public static int encodedIndex;
    public static String weightGroupId;
    /**
     * Milliseconds; each discard value defaults to 300000 (300 s), and parseConfig only replaces
     * it with values above 300 seconds, so config can raise it but never lower it.
     */
    public static long discardBannerMs;
    public static long discardInterstitialMs;
    public static long discardNativeMs;
    public static long discardMenuMs;
    public static long discardVideoMs;
    public static long discardRewardVideoMs;
    public static boolean playerTag;

    static {
        // Defaults used until parseConfig or loadPreferences overwrite them; tryCacheTimes,
        // interstitialTimeCooldown, nativeMenuTimeCooldown, interstitialCoverTime,
        // loadTimeCooldownMs and both config00x flags are not set here and keep Java's 0, 0.0 or
        // false.
        AdConfig.userWeightGroup = "-1";
        AdConfig.totalTicks = 0;
        AdConfig.config001Value = 1800;
        AdConfig.bannerTimeCooldown = 30;
        AdConfig.interstitialCooldown = 1;
        AdConfig.interstitialNpv = -1;
        AdConfig.privacyPolicyUrl = "";
        AdConfig.nextCacheDelay = 10;
        AdConfig.textChangeDelay = 5;
        AdConfig.bannerRefreshTime = 60;
        AdConfig.aolBannerRefreshTime = 30;
        AdConfig.nativeAdsCloseTime = 3;
        AdConfig.adLoadWaitingTime = 5;
        AdConfig.videoLoadWaitingTime = 10;
        AdConfig.loadVideoMaxTime = 30;
        AdConfig.nativeTemplateId = 1;
        AdConfig.nativeMenuTemplate = 1;
        AdConfig.tuningParam2 = 3;
        AdConfig.tuningParam3 = 3;
        AdConfig.tuningParam4 = 3;
        AdConfig.tuningParam5 = 3;
        AdConfig.weightGroupId = "-1";
        AdConfig.encodedIndex = 0;
        encodedValues = new String[]{"1O4OEH8BOADxDoiVUNR1Pbp0Jicxr1aio6TViL8Q5s2ArQtT", "rJ8Ud0Sg3chS/JuI3uADsfAGvBLjatKCJk5ZD3kRlr2cSw/RdiWtb7wYTZ8="};
        AdConfig.adClickCount = 0;
        AdConfig.sampledEvents = "";
        AdConfig.discardBannerMs = 300000;
        AdConfig.discardInterstitialMs = 300000;
        AdConfig.discardNativeMs = 300000;
        AdConfig.discardMenuMs = 300000;
        AdConfig.discardVideoMs = 300000;
        AdConfig.discardRewardVideoMs = 300000;
        AdConfig.playerTag = false;
    }

    public static void setInitialized(boolean b) {
        AdConfig.initialized = b;
    }

    public static boolean isInitialized() {
        return AdConfig.initialized;
    }

    /**
     * Keys missing from the store fall back to 0 or false; a null context leaves the current
     * values untouched.
     */
    public static void loadPreferences(Context context) {
        if (context == null) {
            return;
        }

        SharedPreferencesUtils preferences = new SharedPreferencesUtils(context, "w");
        AdConfig.totalTicks = preferences.get("config001_1", 0);
        AdConfig.adClickCount = preferences.get("config001_2", 0);
        AdConfig.playerTag = preferences.get("player_tag_1", false);
    }

    /**
     * Writes only totalTicks and playerTag; adClickCount is saved by logAdClick, so a save here
     * does not overwrite it.
     */
    public static void savePreferences(Context context) {
        if (context == null) {
            return;
        }

        new SharedPreferencesUtils(context, "w")
                .put("config001_1", AdConfig.totalTicks)
                .put("player_tag_1", AdConfig.playerTag)
                .apply();
    }

    /**
     * Any encodedIndex outside the array's two slots raises an index exception, which is caught so
     * the result is an empty string.
     */
    public static String getCurrentKey() {
        try {
            return AdConfig.encodedValues[AdConfig.encodedIndex];
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Both helpers resolve the name under the app's internal files directory, e.g.
     * "<filesDir>/ad_data" for getAdDataFileName, and leave the reading and writing to FileHelper.
     */
    public static String readConfigFile(final Activity activity, final String filename) {
        return FileHelper.readCfgFile(activity.getFilesDir().getPath() + '/' + filename);
    }

    public static boolean saveConfigFile(final Activity activity, final String filename, final String data) {
        return FileHelper.saveCfgFile(activity.getFilesDir().getPath() + '/' + filename, data);
    }

    /**
     * Matches by prefix in a fixed order: "interstitialvideo" is tested before "interstitial" and
     * "native_menu" before "native", otherwise longer keys would collapse into the shorter type.
     * For example "native_menu_2" gives "native_menu" and "interstitial_home" gives
     * "interstitial". Unknown prefixes give "", which parseChannelConfigs uses to skip the key.
     * type must be non-null because startsWith is called on it directly.
     */
    public static String normalizeAdType(String type) {
        if (type.startsWith("interstitialvideo")) {
            return "interstitialvideo";
        }
        if (type.startsWith("interstitial")) {
            return "interstitial";
        }
        if (type.startsWith("banner")) {
            return "banner";
        }
        if (type.startsWith("rewardvideo")) {
            return "rewardvideo";
        }
        if (type.startsWith("native_menu")) {
            return "native_menu";
        }
        if (type.startsWith("native")) {
            return "native";
        }
        if (type.startsWith("ingame")) {
            return "ingame";
        }
        return "";
    }

    /**
     * Exact matches only, so it expects names already passed through normalizeAdType.
     */
    public static boolean isInterstitialType(String type) {
        return "interstitial".equals(type) || "rewardvideo".equals(type) || "interstitialvideo".equals(type);
    }

    /**
     * type is a short code such as "a5"; the full bundle goes to Firebase and ThinkingData as
     * "click_ad", and a smaller bundle with the mapped ad_type goes to Facebook as "AdClick".
     */
    public static void logAdClick(final Activity activity, final String type, final String label, final String value, final double d) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // Stores the string "true" or "false" from PolicyManager.isConsentRequired().
        bundle.putString("GDPR_Consent", String.valueOf(PolicyManager.isConsentRequired()));
        bundle.putString("channel", label);
        bundle.putString("id", value);
        bundle.putDouble("p", d);
        AnalyticsControl.sendFirebaseEvent("click_ad", bundle);
        AnalyticsControl.sendThinkingDataEvent("click_ad", bundle);

        Bundle fbBundle = new Bundle();
        fbBundle.putString("userGroup", AdConfig.userWeightGroup);
        fbBundle.putString("ad_type", AdTypes.toAdType(type));
        AnalyticsControl.sendFacebookEvent("AdClick", fbBundle);

        // Only "a5" clicks, which AdTypes maps to "rewarded_video", advance the counter and can
        // trigger sampled events.
        if ("a5".equals(type)) {
            AdConfig.adClickCount++;

            if (!TextUtils.isEmpty(AdConfig.sampledEvents)) {
                // Example: with "3&evA;10&evB", clicks 3, 6 and 9 send evA, click 10 sends evB and
                // click 30 sends both. Entries without '&' are skipped, a non-numeric N throws
                // inside the try and skips only that entry, and N of zero or less never fires.
                String[] events = AdConfig.sampledEvents.split(";");
                for (int i = 0; i < events.length; i++) {
                    try {
                        String[] parts = events[i].split("&");
                        if (parts.length < 2) {
                            continue;
                        }

                        int sample = Integer.valueOf(parts[0]);
                        String eventName = parts[1];

                        if (sample > 0 && AdConfig.adClickCount % sample == 0) {
                            AnalyticsControl.sendFacebookEvent(eventName, null);
                            AnalyticsControl.sendAppsFlyerEvent(activity, eventName, null);
                        }

                    } catch (Exception ex) {
                    }
                }
            }

            // Saved right after each counted click, so the count survives even if savePreferences
            // is never called.
            new SharedPreferencesUtils(activity, "w")
                    .put("config001_2", AdConfig.adClickCount)
                    .apply();
        }
    }

    /**
     * Sends the bare event name, with no parameters, to AppsFlyer and to
     * AnalyticsControl.sendEvent.
     */
    public static void logEvent(final Activity activity, final String eventName) {
        AnalyticsControl.sendAppsFlyerEvent(activity, eventName, null);
        AnalyticsControl.sendEvent(eventName, null);
    }

    /**
     * Uses the same fields as a click but sends "impression_ad"; no counter or sampling is
     * involved.
     */
    public static void logAdImpression(final String type, final String channel, final String id, final double price) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("GDPR_Consent", String.valueOf(PolicyManager.isConsentRequired()));
        bundle.putString("channel", channel);
        bundle.putString("id", id);
        bundle.putDouble("p", price);
        AnalyticsControl.sendFirebaseEvent("impression_ad", bundle);
        AnalyticsControl.sendThinkingDataEvent("impression_ad", bundle);

        Bundle fbBundle = new Bundle();
        fbBundle.putString("userGroup", AdConfig.userWeightGroup);
        fbBundle.putString("ad_type", AdTypes.toAdType(type));
        AnalyticsControl.sendFacebookEvent("AdImpression", fbBundle);
    }

    /**
     * Unlike clicks and impressions, the bundle has no GDPR_Consent field and the Facebook bundle
     * has no ad_type.
     */
    public static void logRewardAd(final String type, final String channel, final String id, final double price) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("channel", channel);
        bundle.putString("id", id);
        bundle.putDouble("p", price);
        AnalyticsControl.sendFirebaseEvent("reward_ad", bundle);
        AnalyticsControl.sendThinkingDataEvent("reward_ad", bundle);

        Bundle fbBundle = new Bundle();
        fbBundle.putString("userGroup", AdConfig.userWeightGroup);
        AnalyticsControl.sendFacebookEvent("reward_ad", fbBundle);
    }

    /**
     * Sent to ThinkingData only.
     */
    public static void logBidAd(final String type, final String channel, final String id, final double price) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("channel", channel);
        bundle.putString("id", id);
        bundle.putDouble("p", price);
        AnalyticsControl.sendThinkingDataEvent("bid_ad", bundle);
    }

    /**
     * Invalid JSON returns at once and keeps every current value. Each key is read in its own try,
     * so a missing or mistyped key leaves only that field unchanged while the rest still apply.
     * org.json's getInt also accepts numeric strings and truncates decimals. Lower bounds are
     * enforced for the banner refresh times (over 10), the discard values (over 300),
     * adLoadWaitingTime (over 3) and videoLoadWaitingTime (over 5); values outside them are
     * dropped without notice.
     */
    public static void parseConfig(String json) {
        JSONObject config;
        try {
            config = new JSONObject(json);
        } catch (Exception ex) {
            return;
        }

        try {
            AdConfig.nextCacheDelay = config.getInt("delayToNextCache");
        } catch (Exception ex) {
        }
        try {
            AdConfig.tryCacheTimes = config.getInt("tryCacheTimes");
        } catch (Exception ex) {
        }
        try {
            AdConfig.textChangeDelay = config.getInt("delayToChangeText");
        } catch (Exception ex) {
        }
        try {
            int bannerRefresh = config.getInt("bannerRefreshTime");
            if (bannerRefresh > 10) {
                AdConfig.bannerRefreshTime = bannerRefresh;
            }
        } catch (Exception ex) {
        }
        try {
            int aolRefresh = config.getInt("aolBannerRefreshTime");
            if (aolRefresh > 10) {
                AdConfig.aolBannerRefreshTime = aolRefresh;
            }
        } catch (Exception ex) {
        }
        try {
            AdConfig.interstitialNpv = config.getInt("interstitialNPV");
        } catch (Exception ex) {
        }
        try {
            AdConfig.loadVideoMaxTime = config.getInt("loadVideoMaxTime");
        } catch (Exception ex) {
        }
        try {
            AdConfig.nativeAdsCloseTime = config.getInt("nativeAdsCloseTime");
        } catch (Exception ex) {
        }
        try {
            // Example: 600 becomes 600000 ms, while 300 leaves the default; the product is
            // computed in long because the local is a long.
            long discardBanner = config.getInt("discardBanner");
            if (discardBanner > 300) {
                AdConfig.discardBannerMs = 1000 * discardBanner;
            }
        } catch (Exception ex) {
        }
        try {
            long discardInterstitial = config.getInt("discardInterstitial");
            if (discardInterstitial > 300) {
                AdConfig.discardInterstitialMs = 1000 * discardInterstitial;
            }
        } catch (Exception ex) {
        }
        try {
            long discardNative = config.getInt("discardNative");
            if (discardNative > 300) {
                AdConfig.discardNativeMs = 1000 * discardNative;
            }
        } catch (Exception ex) {
        }
        try {
            long discardMenu = config.getInt("discardMenu");
            if (discardMenu > 300) {
                AdConfig.discardMenuMs = 1000 * discardMenu;
            }
        } catch (Exception ex) {
        }
        try {
            long discardVideo = config.getInt("discardVideo");
            if (discardVideo > 300) {
                AdConfig.discardVideoMs = 1000 * discardVideo;
            }
        } catch (Exception ex) {
        }
        try {
            long discardRewardedVideo = config.getInt("discardRewardVideo");
            if (discardRewardedVideo > 300) {
                AdConfig.discardRewardVideoMs = 1000 * discardRewardedVideo;
            }
        } catch (Exception ex) {
        }
        try {
            long loadAdWaitingTime = config.getInt("adLoadWaitingTime");
            if (loadAdWaitingTime > 3) {
                AdConfig.adLoadWaitingTime = loadAdWaitingTime;
            }
        } catch (Exception ex) {
        }
        try {
            long loadVideoWaitingTime = config.getInt("videoLoadWaitingTime");
            if (loadVideoWaitingTime > 5) {
                AdConfig.videoLoadWaitingTime = loadVideoWaitingTime;
            }
        } catch (Exception ex) {
        }
        try {
            // The 1000L factor keeps the product in long; no lower bound applies, so 0 or a
            // negative value is accepted.
            AdConfig.loadTimeCooldownMs = 1000L * config.getInt("loadTimeCD");
        } catch (Exception ex) {
        }
        try {
            AdConfig.config001Value = config.getInt("config001");
        } catch (Exception ex) {
        }
        try {
            AdConfig.nativeTemplateId = config.getInt("nativeTemplateId");
        } catch (Exception ex) {
        }
        try {
            AdConfig.nativeMenuTemplate = config.getInt("nativeMenuTemplate");
        } catch (Exception ex) {
        }
        try {
            AdConfig.tuningParam2 = config.getInt("config002");
        } catch (Exception ex) {
        }
        try {
            AdConfig.tuningParam3 = config.getInt("config003");
        } catch (Exception ex) {
        }
        try {
            AdConfig.tuningParam4 = config.getInt("config004");
        } catch (Exception ex) {
        }
        try {
            AdConfig.tuningParam5 = config.getInt("config005");
        } catch (Exception ex) {
        }
        try {
            AdConfig.interstitialCooldown = config.getInt("interstitialCD");
        } catch (Exception ex) {
        }
        try {
            AdConfig.interstitialTimeCooldown = config.getInt("interstitialTimeCD");
        } catch (Exception ex) {
        }
        try {
            AdConfig.bannerTimeCooldown = config.getInt("bannerTimeCD");
        } catch (Exception ex) {
        }
        try {
            AdConfig.nativeMenuTimeCooldown = config.getInt("nativeMenuTimeCD");
        } catch (Exception ex) {
        }
        try {
            // This key starts with a capital I, and JSON key lookup is case-sensitive.
            AdConfig.interstitialCoverTime = config.getDouble("InterstitialCoverTime");
        } catch (Exception ex) {
        }
        try {
            AdConfig.config008Enabled = config.getBoolean("config008");
        } catch (Exception ex) {
        }
        try {
            AdConfig.config009Enabled = config.getBoolean("config009");
        } catch (Exception ex) {
        }
        try {
            AdConfig.privacyPolicyUrl = config.getString("config010");
        } catch (Exception ex) {
        }
        try {
            AdConfig.sampledEvents = config.getString("config020");
        } catch (Exception ex) {
        }
        try {
            // Separate from userWeightGroup, which AdConfigManager reads from a nested "config"
            // object.
            AdConfig.weightGroupId = config.getString("weightGroup");
        } catch (Exception ex) {
        }
    }

    /**
     * The view's existing layout params must be RelativeLayout.LayoutParams, because they are cast
     * without a check. They are edited in place, so CENTER_HORIZONTAL is already applied even on
     * the null-position path that only hides the view.
     */
    public static void setViewPosition(final View view, final String position) {
        if (view == null) {
            return;
        }

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (position == null) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // Each edge keyword is a substring test: if present its rule is added, and if absent it is
        // cleared with 0, so alignments from an earlier call do not linger. "bottom_left" sets
        // bottom and left; "none" hides the view but the rules are still stored.
        if (position.contains("bottom")) {
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        }
        if (position.contains("top")) {
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            p.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        }
        if (position.contains("left")) {
            p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            p.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        }
        if (position.contains("right")) {
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        }
        if (position.contains("none")) {
            view.setVisibility(View.GONE);
        }

        view.setLayoutParams(p);
    }

    /**
     * Replaces the view's params with fresh MATCH_PARENT by WRAP_CONTENT params pinned
     * bottom-center, discarding earlier rules. Only an exact "none" hides the view; any other
     * value, even "top", ends up at the bottom. position must be non-null, and newMargin is in
     * pixels.
     */
    public static void setViewMargin(final View view, final int newMargin, final String position) {
        if (view == null) {
            return;
        }

        if (position.equals("none")) {
            view.setVisibility(View.GONE);
            return;
        }

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        view.setVisibility(View.VISIBLE);
        p.bottomMargin = newMargin;
        view.setLayoutParams(p);
    }

    /**
     * Registers the Facebook test device, stores the AdMob id in a field, turns MoPub SDK logging
     * up to every level and sets testMode.
     */
    public static void setupTestDevice(final String facebookTestDevice, final String admobTestDevice) {
        AdSettings.addTestDevice(facebookTestDevice);

        AdConfig.admobTestDevice = admobTestDevice;
        MoPubLog.setSdkHandlerLevel(Level.ALL);
        AdConfig.testMode = true;
    }

    /**
     * Used by AdConfigManager.loadAdConfig as the name of the cached config file.
     */
    public static String getAdDataFileName() {
        return "ad_data";
    }
}
