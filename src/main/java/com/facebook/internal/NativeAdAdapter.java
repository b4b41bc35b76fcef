/*
 * Loads native ads through a Google Mobile Ads AdLoader into a hidden RelativeLayout container
 * that attach creates. The loader itself is built lazily by whichever load, reload, refresh, retry
 * or update task runs first. onTick reloads a loaded ad once it is stale, and refreshes a visible
 * but collapsed view every getInterval ticks. getLoadState starts reloads after the listener's
 * retries run out. The static helpers expand and collapse the ad view by toggling the media area
 * and the two arrow icons.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ad.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * 信息流广告适配器类。
 *
 * @see BaseAdAdapter
 *
 */

public final class NativeAdAdapter extends BaseAdAdapter {

    /**
     * 广告展示容器。
     */
    RelativeLayout container;

    /**
     * 广告展示内容。
     */
    View nativeView;

    /**
     * 广告展示控件。
     */
    NativeAppInstallAdView installAdView;

    /**
     * 广告展示内容视图。
     */
    NativeContentAdView contentAdView;

    /**
     * 广告加载引擎。
     */
    AdLoader nativeLoader;

    String pendingId = "";

    String pendingTag = "";

    /**
     * 广告刷新计数器。
     */
    int refreshCounter = 0;

    /**
     * 是否处于非激活状态。
     */
    boolean inactive = false;

    /**
     * 创建信息流广告适配器类的新实例。
     *
     * @param adInfo       广告基本信息。
     * @param placementId placement id。
     */
    public NativeAdAdapter(@NonNull AdNetworkConfig adInfo, String placementId) {

        super(adInfo, placementId);
    }

    @Override
    public final void attach(Activity activity,
                             RelativeLayout adLayout) {
        super.attach(activity, adLayout);
        getBidData();
        AdRequestHelper.initialize();
        // The container is created on the UI thread; until then onTick returns early.
        runOnUiThread(new NativeLayoutTask(this));
    }

    @Override
    public final void onDestroy() {
        AdRequestHelper.destroy();
        super.onDestroy();
    }

    /**
     * 返回广告加载状态；加载失败次数超过上限时重新加载。
     *
     * @return 广告的加载状态。
     */
    @Override
    public final String getLoadState() {
        // Reading the state has a side effect. Once failures pass tryCacheTimes and the listener
        // stops retrying, every call posts a reload; with tryCacheTimes 3, this starts at the
        // fourth failure.
        if (this.loadState.equals("false")
                && this.failCount > AdConfig.tryCacheTimes) {
            runOnUiThread(new NativeReloadTask(this));
        }
        return this.loadState;
    }

    /**
     * 接受触发事件。
     */
    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        runOnUiThread(new NativeUpdateTask(this, args));

    }

    @Override
    public final void onRefresh() {
        runOnUiThread(new NativeHideTask(this));
    }

    @Override
    public final void onTick() {
        // This override never calls super.onTick, so the base tick timeout does not apply, and
        // nothing runs before attach's layout task.
        if (activity == null || container == null)
            return;
        // A request already in flight is left alone.
        if (nativeLoader != null && nativeLoader.isLoading()) {
            return;
        }
        // Only a loaded ad is refreshed. A stale one is reloaded, and loadTime is reset at once so
        // the next tick does not post a second reload.
        if ("true".equals(loadState)) {
            long now = System.currentTimeMillis();
            if (now - loadTime > getTimeout()) {
                runOnUiThread(new NativeLoadTask(this));
                loadTime = now;
                refreshCounter = 0;
                return;
            }
            // Counts only while the container is visible and collapsed (media hidden). With an
            // interval of 60, the sixtieth such tick posts a refresh.
            if (container.getVisibility() == View.VISIBLE
                    && nativeView != null) {
                if (nativeView.findViewById(R.id.layout_media)
                        .getVisibility() == View.GONE) {
                    refreshCounter++;
                    if (refreshCounter >= getInterval()) {
                        runOnUiThread(new NativeRefreshTask(this));
                        refreshCounter = 0;
                    }
                }
            }
        }
    }

    /**
     * 收缩视图。
     *
     * @param view 要收缩的父视图。
     */
    static void collapseView(View view) {
        // Hides the media and bottom areas and shows the up arrow. A missing view or a missing
        // child throws, and that is ignored.
        try {
            final View mediaView = view.findViewById(R.id.layout_media);
            final FrameLayout mediaLayout = view
                    .findViewById(R.id.native_ad_bottom);
            mediaView.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.GONE);
            view.findViewById(R.id.arrow_down).setVisibility(View.GONE);
            view.findViewById(R.id.arrow_up).setVisibility(View.VISIBLE);
        } catch (Exception ignore) {
            // ignored.
        }
    }

    /**
     * 展开广告展示内容。
     *
     * @param adapter 广告适配器。
     */
    static void showAdView(NativeAdAdapter adapter) {
        // The inverse of collapseView: shows the media and bottom areas and the down arrow. Errors
        // are ignored.
        try {
            final View mediaView = adapter.nativeView.findViewById(R.id.layout_media);
            final FrameLayout mediaLayout = adapter.nativeView
                    .findViewById(R.id.native_ad_bottom);
            mediaView.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.VISIBLE);
            adapter.nativeView.findViewById(R.id.arrow_down).setVisibility(View.VISIBLE);
            adapter.nativeView.findViewById(R.id.arrow_up).setVisibility(View.GONE);
        } catch (Exception ignore) {
            // ignored.
        }
    }

    /**
     * 收缩并隐藏广告展示内容。
     *
     * @param adapter 广告适配器。
     */
    static void hideNativeView(NativeAdAdapter adapter) {
        // Collapses the view first, so it starts collapsed when it is shown again.
        if (adapter.nativeView != null) {
            collapseView(adapter.nativeView);
            adapter.nativeView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断视图是否处于展开状态。
     *
     * @param view 广告视图。
     * @return 展开时返回true；否则false。
     */
    static boolean isExpanded(View view) {
        // A view counts as expanded when its down arrow is visible, the same test
        // NativeTouchListener uses.
        return view != null
                && view.findViewById(R.id.arrow_down).getVisibility() == View.VISIBLE;
    }

    /**
     * 为顶部遮罩设置触摸监听，用于展开或收缩视图。
     *
     * @param adapter 广告适配器。
     * @param view    广告视图。
     */
    static void bindTouchListener(NativeAdAdapter adapter, View view) {
        // Only views that have a top_mask get the expand and collapse toggle.
        final ImageView topMask = view.findViewById(R.id.top_mask);
        if (topMask != null) {
            topMask.setOnTouchListener(new NativeTouchListener(adapter, view));
        }
    }

    /**
     * 设置并显示广告展示内容。
     *
     * @param adapter 广告适配器。
     * @param view    广告视图。
     */
    static void showNativeView(NativeAdAdapter adapter, View view) {
        // Replaces the current view reference, which onTick and the collapse and expand code then
        // act on.
        adapter.nativeView = view;
        adapter.nativeView.setVisibility(View.VISIBLE);
    }
}
