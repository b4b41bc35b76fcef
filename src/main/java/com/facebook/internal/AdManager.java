/*
 * Static entry point that owns the ad configuration, the display stack of adapters and the banner
 * and native state shared with AdTickTask and DelayedLoadTask. init must run first; start then
 * reports to the server, registers AdTickTask and schedules DelayedLoadTask, which later fills
 * adPool.placementChannels with adapters for each ad type. Show calls go through pickAd, which
 * chooses among loaded adapters and starts preloadAds when none is ready, while the lifecycle
 * methods pass Activity events to every adapter. destroy releases everything but leaves
 * initialized and mStarted set, so init and start do nothing afterwards.
 */
package com.facebook.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.auto.adListener.BannerAdListener;
import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.sequence.firebase.FirebaseHelper;
import com.sequence.illegal.NetWorkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {

    /**
     * Set by init and never cleared, not even by destroy, so init takes effect at most once.
     */
    private static boolean initialized;
    /**
     * Set by the first start after init and never cleared.
     */
    private static boolean mStarted;
    static AdConfigManager adConfig;
    static AdDisplayStack adPool;
    static ConfigConstantListener configListener;
    private static BannerAdListener bannerListener;
    private static RewardedVideoListener rewardListener;
    /**
     * Written by DelayedLoadTask from the result of loadAdConfig; that task only builds adapters
     * while this is false.
     */
    static boolean dataLoaded;
    static Activity activity;
    /**
     * Makes the server report in start happen at most once.
     */
    static boolean startReported;
    static RelativeLayout bannerContainer;
    static BaseAdAdapter currentBanner;
    /**
     * True while the caller wants the directly managed banner shown; AdTickTask only refreshes the
     * banner while this is set.
     */
    static boolean bannerRequested;
    private static String bannerPlacement;
    static BaseAdAdapter currentNative;
    static boolean nativeRequested;
    private static String nativePlacement;
    /**
     * Ticks since the last banner refresh, compared by AdTickTask with the banner cooldown;
     * nativeRequestCount does the same for native and uses the same cooldown.
     */
    static int bannerRequestCount;
    static int nativeRequestCount;
    /**
     * Ticks since preferences were last saved; AdTickTask saves and resets it once it passes 30.
     */
    static int ticksSinceSave;
    /**
     * Raised on every secondary tick by RewardRequestCounterTask and reset by showRewardVideoAd
     * once it reaches 10.
     */
    static int rewardRequestCount;

    /**
     * Stores the activity and banner container, creates the config manager and display stack, and
     * loads stored preferences. It initializes the tick scheduler before registering the reward
     * counter on it. Only the first call has any effect; later calls are ignored, even with
     * another activity.
     */
    public static void init(
            Activity activity,
            RelativeLayout bannerContainer,
            boolean enabled,
            BannerAdListener bannerListener) {
        if (!initialized) {
            initialized = true;
            AdManager.activity = activity;
            AdManager.bannerContainer = bannerContainer;
            AdManager.adConfig = new AdConfigManager(activity);
            AdManager.adPool = new AdDisplayStack();
            AdConfig.loadPreferences(activity);
            TickScheduler.init();
            TickScheduler.addSecondaryListener(new RewardRequestCounterTask());
            AdManager.bannerListener = bannerListener;
            // The enabled flag only goes to AdConfig.setInitialized; it does not gate the steps
            // above.
            AdConfig.setInitialized(enabled);
        }
    }

    /**
     * Passes the pair to AdConfig.setupTestDevice; no analytics event is sent here.
     */
    public static void logEvent (String key,String value) {
        AdConfig.setupTestDevice(key, value);
    }

    /**
     * Returns the raw config string, or an empty string before init and after destroy.
     */
    public static String getAdGroup() {
        return adConfig != null ? adConfig.rawConfig : "";
    }

    public static void setConfigListener(ConfigConstantListener listener) {
        configListener = listener;
    }

    public static void setRewardListener(RewardedVideoListener listener) {
        rewardListener = listener;
    }

    /**
     * Does nothing before init or on repeat calls. Adapters are not created here: DelayedLoadTask
     * runs 10000 ms later on a java.util.Timer thread, so adapters exist only after that delay.
     */
    public static void start() {
        if (initialized && !mStarted) {
            mStarted = true;
            if (!startReported) {
                startReported = true;
                // The package name comes from a remote config value and is added only when
                // non-empty; otherwise an empty JSON object is posted.
                String packageName = FirebaseHelper.getRemoteString("Ad_Pn");
                JSONObject postData = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(packageName)) {
                        postData.put("packageName", packageName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                NetWorkHelper.makeHttpPostRequest(activity,
                        NetWorkHelper.log1(AdConfig.getCurrentKey()),
                        postData, new ConfigResponseListener());
            }
            // The tick task is registered before the delayed adapter creation, so banner and
            // native requests made early are retried on every tick until adapters exist.
            TickScheduler.addListener(new AdTickTask());
            new Timer().schedule(new DelayedLoadTask(), 10000L);
        }
    }

    public static void enableAds() {
        AdConfig.encodedIndex = 1;
    }

    /**
     * Calls onStart on every adapter of every ad type. The same nested loop is used by the other
     * lifecycle methods and casts each map value to BaseAdAdapter.
     */
    public static void onStart() {
        if (adPool != null) {
            for (HashMap<String, ?> channelMap : adPool.placementChannels.values()) {
                for (Object obj : channelMap.values()) {
                    ((BaseAdAdapter) obj).onStart();
                }
            }
        }
    }

    public static void onStop() {
        if (adPool != null) {
            for (HashMap<String, ?> channelMap : adPool.placementChannels.values()) {
                for (Object obj : channelMap.values()) {
                    ((BaseAdAdapter) obj).onStop();
                }
            }
        }
    }

    public static void onResume() {
        if (adPool != null) {
            for (HashMap<String, ?> channelMap : adPool.placementChannels.values()) {
                for (Object obj : channelMap.values()) {
                    ((BaseAdAdapter) obj).onResume();
                }
            }
        }
        // Setting GONE and then VISIBLE makes the container go through layout again after resume,
        // while leaving it visible in the end.
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        }
        // Resumes ticking; onPause stops it, so refreshes and counters do not advance while the
        // Activity is paused.
        TickScheduler.resume();
    }

    public static void onPause() {
        if (adPool != null) {
            for (HashMap<String, ?> channelMap : adPool.placementChannels.values()) {
                for (Object obj : channelMap.values()) {
                    ((BaseAdAdapter) obj).onPause();
                }
            }
        }
        TickScheduler.pause();
    }

    /**
     * onDestroy is called on every adapter before the maps holding them are cleared. After that,
     * ticking stops and every static reference is nulled, so show and ready calls return early
     * until init could run again, which it cannot.
     */
    public static void destroy() {
        if (adPool != null) {
            AdDisplayStack displayStack = adPool;
            for (HashMap<String, ?> channelMap : displayStack.placementChannels.values()) {
                for (Object obj : channelMap.values()) {
                    ((BaseAdAdapter) obj).onDestroy();
                }
            }
            displayStack.placementChannels.clear();
            displayStack.bannerStack.clear();
            displayStack.nativeStack.clear();
            displayStack.nativeMenuStack.clear();
            displayStack.ingameStack.clear();
        }
        TickScheduler.stop();
        adConfig = null;
        adPool = null;
        currentBanner = null;
        currentNative = null;
        activity = null;
        bannerContainer = null;
        // Clears the load queues that preloadAds keys by type and loader, then drops the cache
        // instance.
        SharedCache.getInstance();
        SharedCache.cache.clear();
        SharedCache.instance = null;
    }

    /**
     * Returns the current ad state, or an empty one before initialization.
     */
    public static PlacementConfig getAdState() {
        // pickWeightedConfig is static, so this null check is the only thing tying the result to
        // init.
        return adConfig == null ? new PlacementConfig() : AdConfigManager.pickWeightedConfig();
    }

    /**
     * Starts the load queues of the given ad type that are idle and past the load cooldown.
     */
    public static void preloadAds(String adType) {
        // Only interstitial-like types are preloaded. Banner and native types return at once, and
        // so does any call before init or after destroy.
        if (adPool == null || activity == null || !AdConfig.isInterstitialType(AdConfig.normalizeAdType(adType))) {
            return;
        }
        HashMap<String, BaseAdAdapter> channelMap = adPool.getChannelMap(adType);
        SharedCache sharedCache = SharedCache.getInstance();
        long currentTime = System.currentTimeMillis();
        ArrayList<AdQueue> overtimeQueues = new ArrayList<>();
        for (BaseAdAdapter adapter : channelMap.values()) {
            // There is one queue per ad type plus adapter loader; for example type "rewardvideo"
            // with loader "x" uses key "rewardvideox". Adapters without adInfo share the queue
            // keyed by the type alone.
            String loader = adType + (adapter.adInfo == null ? "" : adapter.adInfo.loader);
            AdQueue queue = (AdQueue) SharedCache.cache.get(loader);
            if (queue == null) {
                queue = new AdQueue(sharedCache, (byte) 0);
                SharedCache.cache.put(loader, queue);
            }
            // An adapter is queued only when its queue is idle and at least loadTimeCooldownMs has
            // passed since the queue last started; otherwise it waits for a later call.
            if (!queue.running && currentTime - queue.startTime >= AdConfig.loadTimeCooldownMs) {
                if (!queue.running) {
                    queue.pendingAds.add(adapter);
                }
                overtimeQueues.add(queue);
            }
        }
        // Queues are started only after every adapter has been checked, so the running test above
        // sees each queue as it was before this call.
        for (int i = 0; i < overtimeQueues.size(); i++) {
            overtimeQueues.get(i).start();
        }
        overtimeQueues.clear();
    }

    public static boolean isInterstitialReady() {
        return isReady("interstitial");
    }

    public static boolean isBannerReady() {
        return isReady("banner");
    }

    public static boolean isNativeReady() {
        return isReady("native");
    }

    public static boolean isNativeMenuReady() {
        return isReady("native_menu");
    }

    public static boolean isRewardVideoReady() {
        return isReady("rewardvideo");
    }

    /**
     * Detect the ad loading states: ready when any adapter of the type is not in the "false" state.
     */
    public static boolean isReady(String adType) {
        // Any state other than "false" counts, so adapters that are still loading or have timed
        // out also make this true. When nothing is ready, it starts a preload as a side effect.
        boolean loaded = false;
        if (adPool != null) {
            Iterator<BaseAdAdapter> iterator = adPool.getChannelMap(adType).values().iterator();
            while (iterator.hasNext()) {
                if (!"false".equals(iterator.next().getLoadState())) {
                    loaded = true;
                    break;
                }
            }
        }
        if (!loaded) {
            preloadAds(adType);
        }
        return loaded;
    }

    public static boolean isInGameReady() {
        return isReady("ingame");
    }

    /**
     * Only adapters that are not interstitial-like get onRefresh. The display stack bookkeeping is
     * cleared, but placementChannels is kept, so later pickAd calls still find every adapter.
     */
    public static void releaseAds() {
        if (adPool != null) {
            AdDisplayStack displayStack = adPool;
            for (String adType : displayStack.placementChannels.keySet()) {
                if (!AdConfig.isInterstitialType(AdConfig.normalizeAdType(adType))) {
                    for (BaseAdAdapter adapter : displayStack.getChannelMap(adType).values()) {
                        adapter.onRefresh();
                    }
                }
            }
            displayStack.bannerStack.clear();
            displayStack.nativeStack.clear();
            displayStack.nativeMenuStack.clear();
            displayStack.ingameStack.clear();
        }
    }

    // Interstitial
    public static void showInterstitial() {
        showInterstitialAd("interstitial", -1, -1);
    }

    /**
     * countCooldown and timeCooldown only go to canShowAd, and showInterstitial passes -1 for both.
     * Nothing is shown unless the type normalizes to "interstitial", an adapter is picked and
     * canShowAd agrees.
     */
    public static void showInterstitialAd(String adType, int countCooldown, int timeCooldown) {
        boolean playVideo = false;
        String normalizeType = AdConfig.normalizeAdType(adType);

        if (adConfig != null && adPool != null && "interstitial".equals(normalizeType)) {
            // pickAd runs before canShowAd, so losing candidates are already cleared even when the
            // show is then refused.
            BaseAdAdapter interstitial = pickAd(adType);
            if (interstitial == null) {
                return;
            }
            // Filter the ad conditions.
            if (!AdConfigManager.canShowAd(adType, countCooldown, timeCooldown)) {
                return;
            }

            // selectedIndex counts interstitials shown while a video adapter is available; once it
            // exceeds interstitialNpv, the video plays and the count restarts. For example, with
            // interstitialNpv 2 and a count of 0, three calls show interstitials (count 1, 2, 3)
            // and the fourth plays the video and resets the count to 0. A value of 0 or less never
            // plays the video here.
            BaseAdAdapter interstitialvideo = pickAd("interstitialvideo");
            if (interstitialvideo != null) {
                playVideo = (AdConfig.interstitialNpv <= 0 || adConfig.selectedIndex <= AdConfig.interstitialNpv)
                        ? false
                        : true;
                adConfig.selectedIndex = playVideo ? 0 : adConfig.selectedIndex + 1;
            }
            // Show interstitial video ad firstly.
            if (playVideo) {
                interstitialvideo.onEvent(null);
                return;
            }
            // preload interstitialvideo ad, then show interstitial ad.
            preloadAds("interstitialvideo");
            interstitial.onEvent(null);
        }
    }

    // In Game
    public static void showInGameAd(String container) {
        // The container string is the only display argument; the picked adapter is passed to
        // pushAd even if pickAd returned null.
        if (adPool != null) {
            Object[] args = new Object[]{container};
            BaseAdAdapter adComponent = pickAd("ingame");
            adPool.pushAd("ingame", adComponent, args);
        }
    }

    public static void hideInGame() {
        if (adPool != null) {
            adPool.popAd("ingame");
        }
    }

    // Banner
    public static void showBanner(String position, boolean stacked) {
        // stacked chooses the path. True pushes a freshly picked banner onto the display stack
        // with position as its argument. False, or no display stack, stores position as the
        // placement for the single currentBanner and marks it requested, so AdTickTask keeps it
        // refreshed. Each path is undone only by the matching branch of hideBanner.
        if (stacked && adPool != null) {
            Object[] args = new Object[]{position};
            BaseAdAdapter adAdapter = pickAd("banner");
            adPool.pushAd("banner", adAdapter, args);
        } else {
            bannerPlacement = position;
            bannerRequested = true;
            setBannerVisible(true);
        }
    }

    public static void hideBanner(boolean stacked) {
        if (stacked && adPool != null) {
            adPool.popAd("banner");
        } else {
            bannerRequested = false;
            setBannerVisible(false);
        }
    }

    // Native
    public static void showNative(String position, boolean stacked) {
        // Uses the same two paths as showBanner, with currentNative, nativePlacement and
        // nativeRequested.
        if (stacked && adPool != null) {
            Object[] args = new Object[]{position};
            BaseAdAdapter adAdapter = pickAd("native");
            adPool.pushAd("native", adAdapter, args);
        } else {
            nativePlacement = position;
            nativeRequested = true;
            setNativeVisible(true);
        }
    }

    public static void hideNative(boolean stacked) {
        if (stacked && adPool != null) {
            adPool.popAd("native");
        } else {
            nativeRequested = false;
            setNativeVisible(false);
        }
    }

    public static void showNativeMenu(Object[] args) {
        String normalizeType = AdConfig.normalizeAdType("native_menu");
        // Proceeds only when "native_menu" normalizes to itself. For example, with
        // nativeMenuTimeCooldown 30, a show at time t records t. Requests before t + 30000 ms are
        // dropped without moving the timestamp, so the next accepted show is the first one at or
        // after that point.
        if (adConfig != null && adPool != null && "native_menu".equals(normalizeType)) {
            BaseAdAdapter adapter = pickAd("native_menu");
            if (adapter != null) {
                AdConfigManager configManager = adConfig;
                long currentTime = System.currentTimeMillis();
                boolean canShow;
                // Show native menu ads at most once per configured interval (seconds).
                if (currentTime - configManager.lastRequestTime < AdConfig.nativeMenuTimeCooldown * 1000) {
                    canShow = false;
                } else {
                    configManager.lastRequestTime = currentTime;
                    canShow = true;
                }
                if (canShow) {
                    adPool.pushAd(normalizeType, adapter, args);
                }
            }
        }
    }

    public static void hideNativeMenu() {
        if (adPool != null) {
            adPool.popAd("native_menu");
        }
    }

    // RewardVideo
    public static void showRewardVideo()
    {
        showRewardVideoAd("rewardvideo");
    }

    public static void showRewardVideoAd(String adType)
    {
        // Every outcome that shows nothing reports FAILED: either the type does not normalize to
        // "rewardvideo" or no adapter is available.
        if ("rewardvideo".equals(AdConfig.normalizeAdType(adType)))
        {
            // The request event is logged only when at least 10 ticks have passed since the last
            // reset, so a burst of requests logs once.
            if (rewardRequestCount >= 10)
            {
                AdConfig.logEvent(activity, "RewardVideoRequest");
                rewardRequestCount = 0;
            }
            BaseAdAdapter adapter = pickAd(adType);
            if (adapter != null)
            {
                adapter.onEvent(null);
                return;
            }
            notifyRewardEvent(AdLayoutType.TYPE_THIRD);
        } else
        {
            notifyRewardEvent(AdLayoutType.TYPE_THIRD);
            return;
        }
    }

    /**
     * Picks the ad to show: loaded ones first, then the highest price, then by weight.
     */
    private static BaseAdAdapter pickAd(String adType) {

        if (adPool == null) {
            return null;
        }
        BaseAdAdapter adapter = null;
        HashMap<String, ?> channelMap = adPool.getChannelMap(adType);

        if (channelMap != null) {
            ArrayList<BaseAdAdapter> adapters = new ArrayList<BaseAdAdapter>();
            ArrayList<BaseAdAdapter> temps = new ArrayList<BaseAdAdapter>();
            // Filter the valid ad list
            for (Object object : channelMap.values()) {
                BaseAdAdapter baseAdapter = (BaseAdAdapter) object;
                String loadState = baseAdapter.getLoadState();
                if (loadState.equals("true")) {
                    adapters.add(baseAdapter);
                } else if (loadState.equals("overTimer")) {
                    temps.add(baseAdapter);
                }
            }
            if (adapters.size() == 0) {
                adapters = temps;
            }
            if (adapters.size() != 0) {
                if (adapters.size() == 1) {
                    adapter = adapters.get(0);
                } else {
                    // After sorting with PriceComparator, an adapter is kept when its price is at
                    // least the highest kept so far; otherwise it is cleared. For prices in sorted
                    // order 5, 5, 3, the two fives are kept and the 3 is cleared. A negative price
                    // is always cleared, because the running maximum starts at 0.
                    Collections.sort(adapters, new PriceComparator(adPool));
                    double highestPrice = 0d;
                    ArrayList<BaseAdAdapter> availableAdapters = new ArrayList<BaseAdAdapter>();
                    for (int i = 0; i < adapters.size(); i++) {
                        if (adapters.get(i).getPrice() >= highestPrice) {
                            highestPrice = adapters.get(i).getPrice();
                            availableAdapters.add(adapters.get(i));
                        } else {
                            adapters.get(i).onClear();
                        }
                    }
                    if (availableAdapters.size() != 1) {
                        int[] weights = new int[availableAdapters.size()];
                        int weightSum = 0;
                        for (int i = 0; i < availableAdapters.size(); i++) {
                            BaseAdAdapter baseAdapter = availableAdapters.get(i);
                            weights[i] = baseAdapter.adInfo == null ? 0 : baseAdapter.adInfo.weight;
                            weightSum += weights[i];
                        }
                        // A random draw in [0, total weight) picks the first adapter whose
                        // cumulative weight exceeds it. With weights 2 and 3 (total 5), draws 0 to
                        // 1 pick the first adapter and draws 2 to 4 pick the second. When every
                        // weight is 0, the last adapter wins.
                        int draw = (int) (Math.random() * weightSum);
                        weightSum = 0;
                        for (int i = 0; i < weights.length; i++) {
                            weightSum += weights[i];
                            if (draw < weightSum || i == weights.length - 1) {
                                adapter = availableAdapters.get(i);
                                break;
                            }
                        }
                        for (BaseAdAdapter baseAdapter : availableAdapters) {
                            if (baseAdapter != adapter) {
                                baseAdapter.onClear();
                            }
                        }
                    } else {
                        adapter = availableAdapters.get(0);
                    }
                }
            }
        }
        if (adapter == null) {
            preloadAds(adType);
        }
        return adapter;
    }

    /**
     * Swaps in a newly picked banner: the old one is hidden first, then the new one is shown or
     * hidden according to bannerRequested. If pickAd returns the same adapter or none, nothing
     * changes.
     */
    static synchronized void refreshBanner() {
        BaseAdAdapter baseAdapter = pickAd("banner");
        if (baseAdapter != null && baseAdapter != currentBanner) {
            if (currentBanner != null) {
                setBannerVisible(false);
            }
            currentBanner = baseAdapter;
            setBannerVisible(bannerRequested);
        }
    }

    /**
     * With no current banner, this only tries to pick one. refreshBanner sets currentBanner before
     * calling back here, so the recursion ends after one level. If nothing is picked, the wish
     * stays in bannerRequested and AdTickTask retries. Both methods are synchronized on the class,
     * so the nested call does not block.
     */
    private static synchronized void setBannerVisible(boolean visible) {
        if (currentBanner == null) {
            refreshBanner();
            return;
        }

        if (visible) {
            Object[] args = {bannerPlacement};
            currentBanner.onEvent(args);
        } else {
            currentBanner.onRefresh();
        }
    }

    static synchronized void refreshNative() {
        BaseAdAdapter adAdapter = pickAd("native");
        if (adAdapter != null && adAdapter != currentNative) {
            if (currentNative != null) {
                setNativeVisible(false);
            }
            currentNative = adAdapter;
            setNativeVisible(nativeRequested);
        }
    }

    /**
     * Works like setBannerVisible for native ads.
     */
    private static synchronized void setNativeVisible(boolean visible) {
        if (currentNative == null) {
            refreshNative();
        } else if (visible) {
            Object[] args = {nativePlacement};
            currentNative.onEvent(args);
        } else {
            currentNative.onRefresh();
        }
    }

    /**
     * Banner ad status callback
     */
    public static void notifyBannerLoad(String status) {
        // Only the exact strings "true" and "false" reach the listener; any other status is
        // ignored.
        if (bannerListener == null) {
            return;
        }
        if ("true".equals(status)) {
            bannerListener.adLoadSuccess();
        } else if ("false".equals(status)) {
            bannerListener.adLoadFailed();
        }
    }

    /**
     * The event callback listener of Reward video.
     */
    public static void notifyRewardEvent(int event) {
        // event is a 1-based index into FormatSwitchMap.formatOrdinals, so it must be at least 1 and
        // within that table. The mapped value 1, 2 or 3 selects ready, completed or failed, and
        // only completion also logs an analytics event. Without a listener nothing happens,
        // including that log.
        if (rewardListener != null) {
            switch (FormatSwitchMap.formatOrdinals[event - 1]) {
                case 1: {
                    rewardListener.rewaredVideoReady();
                    break;
                }
                case 2: {
                    rewardListener.rewaredVideoCompleted();
                    AdConfig.logEvent(activity, "RewardVideoPlayed");
                    break;
                }
                case 3: {
                    rewardListener.rewardVideoFailed();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
