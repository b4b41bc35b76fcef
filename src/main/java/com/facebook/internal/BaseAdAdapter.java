/*
 * Holds the per-placement state that the banner, interstitial and native adapters share: the
 * network config, the bid data and price, the load flags and the load timestamp. Subclasses call
 * startLoading before a request, and their SDK listeners then call adLoaded or adLoadFailed. While
 * loading is set, onTick counts ticks and forces adLoadFailed once the wait limit for the ad type
 * is passed. A queue installs an AdLoadListener in callback, and setBid, resetWithData and
 * setNoBid notify it. Reporting methods log through AdConfig only while activity is set, and after
 * onDestroy clears adInfo most getters return fixed defaults.
 */
package com.facebook.internal;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * 基础广告适配器类。
 *
 * @see BaseAdComponent
 *
 */

public class BaseAdAdapter extends BaseAdComponent {

    /**
     * Counts onTick calls since startLoading; it is compared with an AdConfig wait value, so the
     * timeout is measured in ticks rather than milliseconds.
     */
    private long ticks = 0;

    /**
     * Passed to AdManager.preloadAds when a reward video or interstitial closes.
     */
    public String lastAdId = "";

    public AdNetworkConfig adInfo;

    /**
     * An empty value makes getBidData fall back to adInfo.adId, so it never returns this empty
     * string while adInfo is set.
     */
    private String bidData = "";

    /**
     * An empty value makes getPlacementId fall back to adInfo.channel.
     */
    private String placementId = "";

    public AdLoadListener callback;

    public LifecycleListener tracker;

    /**
     * Starts at construction time and is reset by adLoaded; isCachedValid and the subclass onTick
     * measure cache age from it.
     */
    protected long loadTime = System.currentTimeMillis();

    /**
     * A negative value means unset; getPrice uses it only when it is zero or more.
     */
    protected double overridePrice = -1;

    /**
     * -1 means no bid. setNoBid stores 0, which counts as set, so getBidPrice then returns 0
     * instead of the ecpm.
     */
    protected double bidPrice = -1;

    /**
     * Cleared by adLoaded and resetFailCount; the native listener increments it and compares it
     * with AdConfig.tryCacheTimes.
     */
    protected int failCount = 0;

    /**
     * Becomes true only when setBid runs with a callback present, and from then on hasValidJson
     * returns true without parsing.
     */
    protected boolean bidSet = false;

    protected boolean loading = false;

    protected boolean dirty = false;

    /**
     * Holds the text "true" or "false" and is always compared with equals, never parsed.
     */
    protected String loadState = "false";

    /**
     * 创建基础广告适配器类的新实例。
     *
     * @param adInfo       广告基本信息。
     * @param placementId placement id。
     */
    BaseAdAdapter(@NonNull AdNetworkConfig adInfo, String placementId) {
        this.adInfo = adInfo;
        this.placementId = placementId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With adInfo null the getters fall back to "" for ids, 60 for the interval, "0" for the
        // group key and 0 for prices.
        adInfo = null;
    }

    @Override
    public void onTick() {
        super.onTick();
        // The counter only advances while a request is in flight, and startLoading resets it to
        // zero.
        if (loading) {
            // 加载中时，监听广告加载超时。
            ticks++;
            // Video types wait videoLoadWaitingTime and all others adLoadWaitingTime. With a limit
            // of 10, the eleventh tick while loading fails the load, because the test is strictly
            // greater.
            long time = ("rewardvideo".equals(getAdType())
                    || "interstitialvideo".equals(getAdType()))
                    ? AdConfig.videoLoadWaitingTime
                    : AdConfig.adLoadWaitingTime;
            if (ticks > time)
                adLoadFailed();
        }
    }

    public void onEvent(Object[] args) {
        // dummy，子类覆盖。
    }

    public void onRefresh() {
        // dummy，子类覆盖。
    }

    public void onClear() {
        // dummy，子类覆盖。
    }

    /**
     * 是否有效的JSON字符串。
     *
     * @return 如果bidData是有效的JSON字符串返回true；否则false。
     */
    public boolean hasValidJson() {
        // Without bidSet, it tries to parse getBidData as a JSON object. A plain ad id, which
        // getBidData returns when bidData is empty, fails to parse and gives false.
        if (bidSet)
            return true;
        try {
            new JSONObject(getBidData());
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 重置广告。
     */
    public void reset() {
        // Clears the bid to "" with price -1 and reports onAdClosed to any callback.
        resetWithData("");
    }

    /**
     * 获取广告的加载状态。
     *
     * @return 广告的加载状态。
     */
    public String getLoadState() {
        return loadState;
    }

    /**
     * 判断缓存的广告是否有效。
     *
     * @return 如果缓存有效返回true。否则false。
     */
    public final boolean isCachedValid() {
        // A cache is valid only while it is marked loaded and no older than getTimeout. Any other
        // case downgrades loadState to "false", so a stale ad is invalidated on the first check.
        if ("true".equals(getLoadState())
                && System.currentTimeMillis() - loadTime <= getTimeout()) {
            return true;
        }
        loadState = "false";
        return false;
    }

    /**
     * 获取广告ID。
     *
     * @return 广告ID。
     */
    public final String getAdId() {
        if (adInfo == null)
            return "";
        return adInfo.adId;
    }

    /**
     * The base version fails at once; subclasses that can load override it.
     */
    public void loadAd() {
        adLoadFailed();
    }

    /**
     * 获取广告类型。
     *
     * @return 广告类型。
     */
    private String getAdType() {
        if (adInfo == null)
            return "";
        return adInfo.type;
    }

    /**
     * 获取广告平台ID。
     *
     * @return 广告平台ID。
     */
    public final String getBidData() {
        // Precedence is bidData, then adInfo.adId, then "".
        if (!TextUtils.isEmpty(bidData))
            return bidData;
        if (adInfo == null)
            return "";
        return adInfo.adId;
    }

    /**
     * 获取刷新间隔。
     *
     * @return 刷新间隔。
     */
    public final int getInterval() {
        if (adInfo == null)
            return 60;
        return adInfo.interval;
    }

    /**
     * 判断广告是否启用。
     *
     * @return 广告启用返回true；否则false。
     */
    public final boolean isCoverEnabled() {
        return adInfo != null && adInfo.cover;
    }

    /**
     * 获取广告标识。
     *
     * @return 广告标识。
     */
    public final String getSubLoader() {
        // Converts subLoader to text; AdQueue groups adapters by this key.
        if (adInfo == null)
            return "0";
        return adInfo.subLoader + "";
    }

    /**
     * 获取单价。
     *
     * @return 单价。
     */
    public double getPrice() {
        // Precedence is overridePrice when it is zero or more, then ecpm, then 0.
        if (overridePrice >= 0)
            return overridePrice;
        if (adInfo == null)
            return 0;
        return adInfo.ecpm;
    }

    /**
     * 获取加价单价。
     *
     * @return 加价单价。
     */
    public final double getBidPrice() {
        // Same precedence as getPrice, but uses bidPrice; AdQueue compares adapters by this value.
        if (bidPrice >= 0)
            return bidPrice;
        if (adInfo == null)
            return 0;
        return adInfo.ecpm;
    }

    /**
     * 获取placement id
     *
     * @return placement id.
     */
    private String getPlacementId() {
        // Used only for the logging calls below.
        if (TextUtils.isEmpty(placementId)) {
            if (adInfo == null)
                return "";
            return adInfo.channel;
        }
        return placementId;
    }

    /**
     * 计数器+1
     */
    protected final void incrementFailCount() {
        failCount++;
    }

    /**
     * 计数器归零。
     */
    protected final void resetFailCount() {
        failCount = 0;
    }

    /**
     * 获取超时值。
     *
     * @return 超时值。
     */
    protected final long getTimeout() {
        // Each ad type has its own discard age; ingame shares the video value, and unknown types
        // use the banner value.
        switch (getAdType()) {
            case "banner":
                return AdConfig.discardBannerMs;
            case "interstitial":
                return AdConfig.discardInterstitialMs;
            case "native":
                return AdConfig.discardNativeMs;
            case "native_menu":
                return AdConfig.discardMenuMs;
            case "rewardvideo":
                return AdConfig.discardRewardVideoMs;
            case "interstitialvideo":
                return AdConfig.discardVideoMs;
            case "ingame":
                return AdConfig.discardVideoMs;
        }
        return AdConfig.discardBannerMs;
    }

    /**
     * 获取广告代码。
     *
     * @return 广告代码。
     */
    private String getAdCode() {
        // Maps the ad type to the short code passed to every AdConfig log call; unknown types get
        // the banner code.
        switch (getAdType()) {
            case "banner":
                return "a2";
            case "interstitial":
                return "a1";
            case "native":
                return "a3";
            case "native_menu":
                return "a4";
            case "rewardvideo":
                return "a5";
            case "interstitialvideo":
                return "a6";
            case "ingame":
                return "a7";
        }
        return "a2";
    }

    /**
     * 设置bid数据。
     *
     * @param newBidData   广告bid数据。
     * @param newBidPrice 广告bid单价。
     */
    protected final void setBid(String newBidData, double newBidPrice) {
        // The callback is told before the bid is logged, and reportBid runs even without a
        // callback.
        dirty = false;
        bidPrice = newBidPrice;
        bidData = newBidData;
        if (callback != null) {
            bidSet = true;
            callback.onAdOpened(this);
        }
        reportBid(newBidPrice);
    }

    /**
     * 重置bid数据。
     *
     * @param newBidData 广告bid数据。
     */
    protected final void resetWithData(String newBidData) {
        // Unlike setBid, bidSet is left unchanged here, so a once-set bid keeps hasValidJson true.
        dirty = false;
        bidPrice = -1;
        bidData = newBidData;
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    /**
     * 无效的bid。
     *
     * @param payload 广告bid数据。
     */
    protected final void setNoBid(String payload) {
        // The price becomes 0, not -1, so getBidPrice stops falling back to the ecpm.
        dirty = false;
        bidPrice = 0;
        bidData = payload;
        if (callback != null) {
            callback.onAdClosed(this);
        }
    }

    /**
     * 通知广告加载成功。
     */
    protected final void adLoaded() {
        // Restarts the cache window and clears the failure count before notifying the tracker and
        // AdManager.
        loadTime = System.currentTimeMillis();
        loadState = "true";
        loading = false;
        failCount = 0;
        if (tracker != null)
            tracker.onLoaded();
        if ("rewardvideo".equals(getAdType()))
            AdManager.notifyRewardEvent(AdLayoutType.TYPE_FIRST);
        if ("banner".equals(getAdType()))
            AdManager.notifyBannerLoad("true");
    }

    /**
     * 通知广告加载失败。
     */
    protected final void adLoadFailed() {
        // failCount is not touched here; only the native listener counts failures.
        loadState = "false";
        loading = false;
        if (tracker != null)
            tracker.onLoadFailed();
        if ("banner".equals(getAdType()))
            AdManager.notifyBannerLoad("false");
    }

    /**
     * 记录奖励事件。
     */
    protected final void reportReward() {
        // The reward event is always sent, but the reward_ad entry is logged only while activity
        // is set.
        AdManager.notifyRewardEvent(AdLayoutType.TYPE_SECOND);
        if (activity != null)
            AdConfig.logRewardAd(getAdCode(), getPlacementId(), getBidData(),
                    getPrice());
    }

    /**
     * 广告关闭时执行预加载。
     */
    protected final void adClosed() {
        // Only reward video and interstitial closes trigger a preload; other types just drop their
        // loaded state.
        loadState = "false";
        if ("rewardvideo".equals(getAdType())
                || "interstitial".equals(getAdType()))
            AdManager.preloadAds(lastAdId);
    }

    /**
     * 返回广告加载状态。
     *
     * @return 如果在加载中返回true。否则false。
     */
    protected final boolean isLoading() {
        return loading;
    }

    /**
     * 开始加载广告。
     */
    protected final void startLoading() {
        // Resetting ticks here makes the base onTick timeout count from this request.
        loading = true;
        ticks = 0;
    }

    /**
     * 记录bid事件。
     *
     * @param newBidPrice 广告的bid单价。
     */
    public final void reportBid(double newBidPrice) {
        if (activity != null)
            AdConfig.logBidAd(getAdCode(), getPlacementId(), getBidData(),
                    newBidPrice);
    }

    static void logError(String loaderName, int errorCode, String message) {
        // Output goes to the info log only when AdConfig.testMode is set, in the form
        // "code:message".
        if (AdConfig.testMode)
            Log.i(loaderName, errorCode + ":" + message);
    }

    /**
     * 记录广告展示事件。
     */
    protected final void reportShown() {
        if (activity != null)
            AdConfig.logAdImpression(getAdCode(), getPlacementId(), getBidData(),
                    getPrice());
    }

    /**
     * 记录广告点击事件。
     */
    protected final void adClicked() {
        if (activity != null)
            AdConfig.logAdClick(activity, getAdCode(), getPlacementId(), getBidData(),
                    getPrice());
    }
}
