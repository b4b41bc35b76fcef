/*
 * Shows banner ads through a Google Mobile Ads AdView that is created lazily on the UI thread.
 * onEvent posts BannerCreateTask, which builds the view once and then repositions it on each
 * event. onTick reloads an ad once its age passes getTimeout, or after AdConfig.bannerRefreshTime
 * ticks without a loaded ad. Pause, resume and destroy are forwarded to the view, and their
 * exceptions are ignored.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * 横幅广告适配器类。
 *
 * @see BaseAdAdapter
 *
 */

public final class BannerAdAdapter extends BaseAdAdapter {

    /**
     * 广告展示对象。
     */
    AdView adView;

    /**
     * 加载重试计数器。
     */
    int retryCount = 0;

    /**
     * 创建横幅广告适配器类的新实例。
     *
     * @param adInfo       广告基本信息。
     * @param placementId placement id.
     */
    public BannerAdAdapter(@NonNull AdNetworkConfig adInfo, String placementId) {
        super(adInfo, placementId);
    }

    @Override
    public final void attach(Activity activity,
                             RelativeLayout adLayout) {
        // The base attach runs first, so activity and adLayout are set before any task uses them.
        super.attach(activity, adLayout);
        getBidData();
        // Sets the flag shared by all adapters; onDestroy clears it again.
        AdRequestHelper.initialize();
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        // View work must run on the UI thread, so creation and positioning are posted rather than
        // done here.
        runOnUiThread(new BannerCreateTask(this, args));
    }

    /**
     * 定时检查并刷新广告。
     */
    @Override
    public final void onTick() {
        // Does nothing until BannerCreateTask has created the view.
        if (adView == null) {
            return;
        }
        // This override never calls super.onTick, so the base tick-based load timeout does not
        // apply to banners.
        if (loading)
            return;
        boolean willReload = false;
        // A loaded banner reloads once its age passes getTimeout. An unloaded one counts ticks:
        // with bannerRefreshTime 30, the thirtieth tick without a load triggers a reload.
        if ("true".equals(loadState)) {
            long now = System.currentTimeMillis();
            if (now - loadTime > getTimeout()) {
                loadTime = now;
                willReload = true;
            }
        } else {
            retryCount++;
            if (retryCount >= AdConfig.bannerRefreshTime) {
                willReload = true;
            }
        }
        if (willReload) {
            // Cleared here as well as in BannerReloadTask, so counting restarts as soon as a
            // reload is scheduled.
            retryCount = 0;
            runOnUiThread(new BannerReloadTask(this));
        }
    }

    /**
     * 隐藏广告。
     */
    @Override
    public final void onRefresh() {
        runOnUiThread(new BannerHideTask(this));
    }

    /**
     * 启动广告展示视图。
     */
    @Override
    public final void onResume() {
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            // ignored.
        }
    }

    /**
     * 停止广告展示视图。
     */
    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {
            // ignored.
        }
    }

    /**
     * 释放资源。
     */
    @Override
    public final void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            // ignored.
        }
        // Clears the request flag shared by every adapter, not only this one.
        AdRequestHelper.destroy();
        super.onDestroy();
    }

}
