/*
 * Loads the cached ad config file and splits it into per-key channel configs, a weighted list of
 * PlacementConfig entries and a raw JSON string, then rations how often each ad type may show. The
 * weighted list and the show-count and last-show-time maps are static and shared by every
 * instance, while channelConfigs and rawConfig belong to one instance. Until loadAdConfig
 * succeeds, pickWeightedConfig can only return a new default PlacementConfig.
 */
package com.facebook.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.sequence.illegal.NetWorkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigManager {
    /**
     * Keyed by ad type; holds the epoch milliseconds of the last show canShowAd allowed.
     */
    private static HashMap lastShowTimes;
    /**
     * Keyed by ad type; counts calls since the last allowed show.
     */
    private static HashMap showCounts;
    private int adCount;
    public Activity activity;
    public HashMap channelConfigs;
    public long lastRequestTime;
    private long lastLoadTime;
    public String rawConfig;
    public int selectedIndex;
    public static ArrayList weightedConfigs;

    static {
        AdConfigManager.weightedConfigs = new ArrayList();
        AdConfigManager.showCounts = new HashMap();
        AdConfigManager.lastShowTimes = new HashMap();
    }

    public AdConfigManager(Activity activity) {
        super();
        this.channelConfigs = new HashMap(8);
        this.rawConfig = "";
        this.selectedIndex = 0;
        this.adCount = 0;
        this.lastLoadTime = 0;
        this.lastRequestTime = 0;
        this.activity = activity;
    }

    /**
     * Each lookup that can throw runs before any state changes, so unreadable data, bad JSON or a
     * missing key returns false and leaves the earlier weights, channels and raw config in place.
     */
    public final boolean loadAdConfig() {
        String data = AdConfig.readConfigFile(this.activity, AdConfig.getAdDataFileName());
        try {
            JSONObject config = new JSONObject(data);
            JSONObject channels = config.getJSONObject(NetWorkHelper.log1(""));
            JSONObject raw = config.getJSONObject(NetWorkHelper.log1(""));
            AdConfigManager.parseWeights(config.getString(NetWorkHelper.log1("")));
            this.parseChannelConfigs(channels);
            this.setRawConfig(raw);
            AdConfigManager.parseWeightGroup(config);
            return true;
        }
        catch(Exception ex) {
            return false;
        }
    }

    public static int getBannerTimeCooldown() {
        return AdConfig.bannerTimeCooldown;
    }

    // Allows a show once the count threshold is reached and the cooldown (in seconds) has passed.
    public static boolean canShowAd(String adType, int showCount, int setTime) {
        // Negative arguments fall back to the interstitial count and time cooldowns from AdConfig.
        if(showCount < 0) {
            showCount = AdConfig.interstitialCooldown;
        }

        if(setTime < 0) {
            setTime = AdConfig.interstitialTimeCooldown;
        }

        Integer pastCount = (Integer) AdConfigManager.showCounts.get(adType);
        // Example with showCount 3: a type with no stored count gets 4 and passes at once. After
        // an allowed show the count is 0, so the next calls store 1 and 2 and return false, and
        // the third call reaches the time check.
        Integer next = Integer.valueOf(1 + ((pastCount == null) ? showCount : pastCount.intValue()));
        if(next.intValue() < showCount) {
            AdConfigManager.showCounts.put(adType, next);
            return false;
        }

        Long pastTime = (Long) AdConfigManager.lastShowTimes.get(adType);
        if(pastTime == null) {
            pastTime = Long.valueOf(0);
        }

        long now = System.currentTimeMillis();
        // Calls refused here do not store next, so a time refusal does not advance the count.
        if(now - pastTime.longValue() < setTime * 1000) {
            return false;
        }

        AdConfigManager.showCounts.put(adType, Integer.valueOf(0));
        AdConfigManager.lastShowTimes.put(adType, Long.valueOf(now));
        return true;
    }

    public final void setRawConfig(JSONObject json) {
        if(json == null) {
            return;
        }

        this.rawConfig = json.toString();
    }

    /**
     * The list is cleared only after the array parses. An entry that throws stops the loop and
     * keeps the entries added so far. Entries with weight of zero or less are dropped, which keeps
     * the sum in pickWeightedConfig above zero.
     */
    public static void parseWeights(String json) {
        try {
            JSONArray array = new JSONArray(json);
            int s = array.length();
            AdConfigManager.weightedConfigs.clear();

            for (int i = 0; i < s; ++i) {
                PlacementConfig config = new PlacementConfig(array.getJSONObject(i));
                if (config.weight > 0) {
                    AdConfigManager.weightedConfigs.add(config);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Reads "weightGroup" from the nested "config" object; if either is missing, userWeightGroup
     * keeps its value.
     */
    public static void parseWeightGroup(JSONObject json) {
        try {
            AdConfig.userWeightGroup = json.getJSONObject("config").getString("weightGroup");
        } catch (Exception e) {}
    }

    /**
     * Each key whose normalized type is non-empty gets a fresh channel map stored under the raw
     * key, such as "banner_2", replacing any earlier map. The AdNetworkConfig itself receives the
     * normalized type. Array entries with the same "channel" name are merged into the first via
     * applyJson, and an entry that throws is skipped on its own.
     */
    public final void parseChannelConfigs(JSONObject json) {
        if(json == null) {
            return;
        }

        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String baseKey = keys.next();
            try {
                JSONArray channels = json.getJSONArray(baseKey);
                if (channels == null || TextUtils.isEmpty(baseKey)) {
                    continue;
                }
                String adType = AdConfig.normalizeAdType(baseKey);
                if (TextUtils.isEmpty(adType)) {
                    continue;
                }

                HashMap channelMap = new HashMap(4);
                this.channelConfigs.put(baseKey, channelMap);
                for (int i = 0; i < channels.length(); ++i) {
                    try {
                        JSONObject channel = channels.getJSONObject(i);
                        String channelName = channel.getString("channel");
                        AdNetworkConfig existing = (AdNetworkConfig) channelMap.get(channelName);
                        if (existing == null) {
                            channelMap.put(channelName, new AdNetworkConfig(adType, channel));
                        } else {
                            existing.applyJson(channel);
                        }
                    } catch (Exception e) {}
                }
            } catch (JSONException e) {}
        }
    }

    // Picks one config at random, weighted by each config's weight.
    public static PlacementConfig pickWeightedConfig() {
        // An empty list gives a new default config, and a single entry is returned without drawing
        // a random number.
        if (AdConfigManager.weightedConfigs.size() == 0) {
            return new PlacementConfig();
        }

        if (AdConfigManager.weightedConfigs.size() == 1) {
            return (PlacementConfig) AdConfigManager.weightedConfigs.get(0);
        }

        int sum = 0;
        Iterator<PlacementConfig> sumIterator = AdConfigManager.weightedConfigs.iterator();
        while (sumIterator.hasNext()) {
            PlacementConfig next = sumIterator.next();
            sum += next.weight;
        }

        // Example: weights 2 and 3 give sum 5 and target 0 to 4; targets 0 and 1 pick the first (2
        // in 5), targets 2 to 4 the second.
        int target = (int) (Math.random() * sum);
        int current = 0;

        Iterator<PlacementConfig> next = AdConfigManager.weightedConfigs.iterator();
        while (next.hasNext()) {
            PlacementConfig config = next.next();
            current += config.weight;

            if (current > target) {
                return config;
            }
        }

        // target is always below sum, so with positive weights the loop returns before reaching
        // here.
        return new PlacementConfig();
    }
}
