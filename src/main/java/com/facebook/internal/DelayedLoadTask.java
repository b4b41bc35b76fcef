/*
 * Runs on a Timer thread 10000 ms after AdManager.start and turns the loaded ad configuration into
 * adapters. It loads and parses the config, builds one adapter per eligible network entry keyed by
 * its channel, registers each with the tick scheduler and stores each type's map in
 * AdManager.adPool. It then preloads interstitial-like types, discards the config maps, stores
 * group ids and sends the activation analytics events. All shared state lives in AdManager's and
 * AdConfig's static fields.
 */
package com.facebook.internal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.sequence.analytics.AnalyticsControl;
import com.sequence.illegal.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Creates the ad adapters from the loaded ad configuration, once.
 */
final class DelayedLoadTask extends TimerTask {

    @Override
    public final void run() {

        boolean loaded;
        boolean shouldLoad;
        loadCheck:
        {
            // Proceeds only while dataLoaded is false and the config manager from init exists.
            if (!AdManager.dataLoaded && AdManager.adConfig != null) {
                loaded = AdManager.adConfig.loadAdConfig();
                // adConfig and adPool are checked again after loadAdConfig, because destroy on
                // another thread can null them meanwhile. Adapters are built even when
                // loadAdConfig returned false; dataLoaded then stays false.
                if (AdManager.adConfig != null && AdManager.adPool != null && !AdManager.dataLoaded) {
                    AdManager.dataLoaded = loaded;
                    AdConfig.parseConfig(AdManager.adConfig.rawConfig);
                    shouldLoad = true;
                    break loadCheck;
                }
            }

            shouldLoad = false;
        }

        if (shouldLoad) {
            PolicyManager.markPolicyStarted(AdManager.activity);

            // Maps ad type to network entries keyed by channel. It is cleared at the end, so only
            // this run can use its entries.
            HashMap<String, HashMap<String, AdNetworkConfig>> channelConfigs = AdManager.adConfig.channelConfigs;
            AdDisplayStack adDisplayStack = AdManager.adPool;

            Activity activity = AdManager.activity;
            RelativeLayout bannerContainer = AdManager.bannerContainer;

            for (Map.Entry<String, HashMap<String, AdNetworkConfig>> entry : channelConfigs.entrySet()) {

                HashMap<String, AdNetworkConfig> adNetworkConfigMap = entry.getValue();
                if (adNetworkConfigMap.size() != 0) {
                    String adType = entry.getKey();
                    HashMap<String, BaseAdAdapter> adapters = new HashMap<>(4);
                    // This flag is true for types that are not interstitial-like. Adapters of
                    // those types get onEvent(null) right after creation, while interstitial-like
                    // ones are left to preloadAds.
                    boolean notInterstitialType = !AdConfig.isInterstitialType(AdConfig.normalizeAdType(adType));

                    for (AdNetworkConfig adxConfig : adNetworkConfigMap.values()) {

                        String channelKey = adxConfig.channel;

                        boolean eligible = false;

                        // Eligibility depends on fill and playerTag. Before playerTag is set, only
                        // entries with fill 0 or less qualify; afterwards, only those with fill 0
                        // or more. So fill -1 is used only early, fill 1 only later, and fill 0
                        // always.
                        fillCheck:
                        {
                            if (adxConfig != null) {
                                if (AdConfig.playerTag) {
                                    if (adxConfig.fill >= 0) {
                                        eligible = true;
                                        break fillCheck;
                                    }
                                } else if (adxConfig.fill <= 0) {
                                    eligible = true;
                                    break fillCheck;
                                }
                            }

                            eligible = false;
                        }

                        if (eligible) {
                            BaseAdAdapter adAdapter = null;
                            String entryType = adxConfig.type;
                            String channelName = adxConfig.channel;

                            // typeIndex comes from the entry's own type, not the map key. An
                            // unknown type leaves -1, so no case matches and no adapter is
                            // created.
                            int typeIndex = -1;
                            switch (entryType) {

                                case "native_menu":
                                    typeIndex = 3;
                                    break;
                                case "native":
                                    typeIndex = 2;
                                    break;
                                case "interstitialvideo":
                                    typeIndex = 4;
                                    break;
                                case "ingame":
                                    typeIndex = 6;
                                    break;
                                case "interstitial":
                                    typeIndex = 1;
                                    break;
                                case "rewardvideo":
                                    typeIndex = 5;
                                    break;
                                case "banner":
                                    typeIndex = 0;
                                    break;
                            }

                            // Channel names are matched by lowercase prefix, so any suffix is
                            // accepted. A prefix that maps to null, or no match at all, leaves
                            // adAdapter null and the entry is skipped.
                            switch (typeIndex) {

                                case 0:
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new BannerAdAdapter(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new BannerAd(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new BannerAd(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("aol"))  {
                                        adAdapter = null;
                                    } else if (channelName.toLowerCase().startsWith("mopub"))  {
                                        adAdapter = new MoPubBannerAd(adxConfig, "mopub");
                                    }
                                    break;

                                case 1:
                                    // Names starting with "full" cannot match the shorter
                                    // prefixes, because matching starts at the first character, so
                                    // the order of these checks does not change the result.
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new InterstitialAdAdapter(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new InterstitialAdController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new InterstitialAdController(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("chartboost"))  {
                                        adAdapter = new ChartboostAdapter(adxConfig, "chartboost");
                                    }  else if (channelName.toLowerCase().startsWith("fullfacebook"))  {
                                        adAdapter = new NativeController(adxConfig, "fullfacebook");
                                    }  else if (channelName.toLowerCase().startsWith("fullfbhb"))  {
                                        adAdapter = new NativeController(adxConfig, "fullfbhb");
                                    }  else if (channelName.toLowerCase().startsWith("applovin"))  {
                                        adAdapter = null;
                                    }  else if (channelName.toLowerCase().startsWith("aol"))  {
                                        adAdapter = null;
                                    } else if (channelName.toLowerCase().startsWith("mopub"))  {
                                        adAdapter = new MoPubInterstitialAd(adxConfig, "mopub");
                                    }  else if (channelName.toLowerCase().startsWith("fullmopub"))  {
                                        adAdapter = new MopubController(adxConfig, "fullmopub");
                                    }  else if (channelName.toLowerCase().startsWith("fulladmob"))  {
                                        adAdapter = new AdmobController(adxConfig, "fulladmob");
                                    }
                                    break;

                                case 2:
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new NativeAdAdapter(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new NativeBannerController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new NativeBannerController(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("mopub"))  {
                                        adAdapter = new MoPubNativeAd(adxConfig, "mopub");
                                    }
                                    break;

                                case 3:
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new NativeAdBanner(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new MenuNativeAdController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new MenuNativeAdController(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("applovin"))  {
                                        adAdapter = null;
                                    } else if (channelName.toLowerCase().startsWith("mopub"))  {
                                        adAdapter = new MenuNativeAd(adxConfig, "mopub");
                                    }
                                    break;

                                case 4:
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new InterstitialAdapter(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new InterstitialAdController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new InterstitialAdController(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("applovin"))  {
                                        adAdapter = null;
                                    } else if (channelName.toLowerCase().startsWith("unity"))  {
                                        adAdapter = new UnityVideoAd(adxConfig, "unity");
                                    }
                                    break;

                                case 5:
                                    if (channelName.toLowerCase().startsWith("admob")) {
                                        adAdapter = new RewardedVideoAdapter(adxConfig, "admob");
                                    } else if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new RewardedVideoController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new RewardedVideoController(adxConfig, "fbhb");
                                    } else if (channelName.toLowerCase().startsWith("applovin"))  {
                                        adAdapter = null;
                                    } else if (channelName.toLowerCase().startsWith("unity"))  {
                                        adAdapter = new UnityRewardedVideoAd(adxConfig, "unity");
                                    }  else if (channelName.toLowerCase().startsWith("mopub"))  {
                                        adAdapter = new MoPubRewardedVideoAd(adxConfig, "mopub");
                                    }
                                    break;

                                case 6:
                                    if (channelName.toLowerCase().startsWith("facebook")) {
                                        adAdapter = new NativeAdController(adxConfig, "facebook");
                                    } else if (channelName.toLowerCase().startsWith("fbhb")) {
                                        adAdapter = new NativeAdController(adxConfig, "fbhb");
                                    }
                                    break;
                            }

                            // Each adapter is attached to the activity and banner container,
                            // tagged with the config map key in lastAdId, registered for ticks and
                            // stored under its channel key. A later entry with the same channel
                            // replaces the earlier one in the map, but both stay registered for
                            // ticks.
                            if (adAdapter != null) {
                                adAdapter.attach(activity, bannerContainer);
                                adAdapter.lastAdId = adType;
                                TickScheduler.addListener(adAdapter);
                                adapters.put(channelKey, adAdapter);
                                if (notInterstitialType) {
                                    adAdapter.onEvent(null);
                                }
                            }
                        }
                    }
                    // A type whose entries were all ineligible still gets an empty map, so later
                    // lookups for it find no adapters rather than no map.
                    adDisplayStack.placementChannels.put(adType, adapters);
                }
            }

            // preloadAds ignores types that are not interstitial-like, so only those queues start
            // here.
            for (String configType : channelConfigs.keySet()) {
                HashMap<String, AdNetworkConfig> networkConfigs = channelConfigs.get(configType);
                if (networkConfigs.size() != 0) {
                    AdManager.preloadAds(configType);
                }
            }

            // Both maps are emptied after use, so nothing here can rebuild the adapters from them
            // later.
            channelConfigs.clear();
            AdConfigManager.weightedConfigs.clear();

            SharedPreferencesUtils sharedPreferencesUtils =
                    new SharedPreferencesUtils(AdManager.activity, "w");

            // needLog defaults to true and is stored as false during this run, so activeOnce is
            // sent only on the first run for this preferences file.
            boolean needLog = sharedPreferencesUtils.get("needLog", true);
            sharedPreferencesUtils.put("groupA", AdConfig.userWeightGroup);
            sharedPreferencesUtils.put("groupC", AdConfig.weightGroupId);
            sharedPreferencesUtils.put("needLog", false);
            sharedPreferencesUtils.apply();

            // The same bundle goes to three analytics calls. userGroup is added only after the
            // first two sends, so only the last event carries it.
            Bundle bundle = new Bundle();
            String flag = String.valueOf(PolicyManager.isEeaOrUnknown());
            bundle.putString("inEEA", flag);
            flag = String.valueOf(PolicyManager.isConsentRequired());
            bundle.putString("GDPR_Consent", flag);
            AnalyticsControl.sendFirebaseEvent("active", bundle);
            AnalyticsControl.sendThinkingDataEvent("active", bundle);
            bundle.putString("userGroup", AdConfig.userWeightGroup);
            AnalyticsControl.sendFacebookEvent("active", bundle);

            if (needLog) {
                AnalyticsControl.sendThinkingDataEvent("activeOnce", null);
            }
        }

    }
}
