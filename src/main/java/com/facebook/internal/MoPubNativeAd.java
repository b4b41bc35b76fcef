/*
 * Shows a MoPub native ad in a container that attach creates hidden. requestNativeAd lazily builds
 * a MoPubNative with Google Play services, Facebook and MoPub static renderers that all inflate
 * one layout, then requests an ad, and NativeNetworkListener swaps the result into the container.
 * onTick refreshes a loaded ad after getTimeout() and otherwise counts intervals through
 * NativeIntervalTask. getLoadState issues requests once delayed retries are exhausted. Events
 * position the container, and a tap on the ad toggles its media panel.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.example.ad.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

public final class MoPubNativeAd extends BaseAdAdapter {
    MoPubNative nativeAd;
    /**
     * Holds the view of the latest native ad, replaced on each load; it is null until the first
     * success, and onTick does nothing while it is null.
     */
    View adView;
    /**
     * Created hidden by MoPubNativeLayoutTask; holds adView, and requestNativeAd refuses to run
     * until it exists.
     */
    RelativeLayout container;
    private String lastStatus = "";
    private String lastMessage = "";
    /**
     * Incremented by NativeIntervalTask only while the container is visible and the media view is
     * gone; reset on a timed refresh or an interval request.
     */
    int intervalCounter = 0;
    private boolean requested = false;

    public MoPubNativeAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        MoPubSdkManager.init(activity, getBidData());
        this.runOnUiThread(new MoPubNativeLayoutTask(this));
    }

    @Override
    public final String getLoadState() {
        // Past tryCacheTimes failures the listener stops scheduling delayed retries, so each query
        // of the load state posts a request instead. With tryCacheTimes 2 and failCount going 1,
        // 2, 3, the first two failures retry after nextCacheDelay, and from the third on only this
        // path retries.
        if (loadState.equals("false")) {
            if (failCount > AdConfig.tryCacheTimes) {
                this.runOnUiThread(new NativeRequestTask(this));
            }
        }
        return loadState;
    }

    @Override
    public final void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Exception ignored) { }
        super.onDestroy();
    }

    @Override
    public final void onEvent(Object[] action) {
        super.onEvent(action);
        this.runOnUiThread(new MoPubNativeUpdateTask(this, action));
    }

    @Override
    public final void onRefresh() {
        this.runOnUiThread(new MoPubNativeHideTask(this));
    }

    public final void requestNativeAd() {
        // With a null container or an active request this returns without requesting; onNativeFail
        // clears loading on failure.
        if (activity == null || container == null) {
            return;
        }
        if (loading) {
            return;
        }

        loading = true;
        // Renderers are registered only once per MoPubNative. All three binders map the same
        // layout ids, so an ad from any of these networks fills the same views. The Google binder
        // passes the top area id under the "ad_choices_container" extra.
        if (nativeAd == null) {
            nativeAd = new MoPubNative(activity, getBidData(), new NativeNetworkListener(this));

            final ViewBinder adMob = new ViewBinder.Builder(R.layout.ad_unit_mopub)
                    .titleId(R.id.native_ad_title)
                    .textId(R.id.native_ad_body)
                    .iconImageId(R.id.native_ad_icon)
                    .mainImageId(R.id.native_ad_media)
                    .callToActionId(R.id.native_ad_btn)
                    .addExtra("ad_choices_container", R.id.native_ad_top)
                    .build();
            nativeAd.registerAdRenderer(new GooglePlayServicesAdRenderer(adMob));

            final FacebookAdRenderer.FacebookViewBinder facebook = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.ad_unit_mopub)
                    .titleId(R.id.native_ad_title)
                    .textId(R.id.native_ad_body)
                    .adIconViewId(R.id.native_ad_icon)
                    .mediaViewId(R.id.native_ad_media)
                    .callToActionId(R.id.native_ad_btn)
                    .adChoicesRelativeLayoutId(R.id.native_ad_relative)
                    .build();
            nativeAd.registerAdRenderer(new FacebookAdRenderer(facebook));

            final ViewBinder mopub = new ViewBinder.Builder(R.layout.ad_unit_mopub)
                    .titleId(R.id.native_ad_title)
                    .textId(R.id.native_ad_body)
                    .iconImageId(R.id.native_ad_icon)
                    .mainImageId(R.id.native_ad_media)
                    .callToActionId(R.id.native_ad_btn)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .build();
            nativeAd.registerAdRenderer(new MoPubStaticNativeAdRenderer(mopub));
        }
        MoPubSdkManager.updateGdprConsent();
        // Each call asks for a new ad; the result arrives at NativeNetworkListener.
        nativeAd.makeRequest();
    }

    @Override
    public final void onTick() {
        // Ticks do nothing until the container and a first ad view exist.
        if (activity == null || container == null || adView == null) {
            return;
        }

        // A loaded ad refreshes once more than getTimeout() ms have passed, which also resets
        // intervalCounter. In any other state every tick posts NativeIntervalTask, which counts
        // and may request.
        if ("true".equals(loadState)) {
            final long timeCur = System.currentTimeMillis();
            if (timeCur - loadTime > getTimeout()) {
                this.runOnUiThread(new MoPubNativeRefreshTask(this));
                loadTime = timeCur;
                intervalCounter = 0;
            }
        } else {
            this.runOnUiThread(new NativeIntervalTask(this));
        }
    }

    /**
     * Expands the panel: shows the media panel and bottom mask, shows the down arrow and hides the
     * up arrow. The down arrow's visibility is the expanded flag that the toggle listener and
     * reloads read. Errors, such as a null adView, are swallowed.
     */
    public final void showMediaPanel() {
        try {
            final View panel = adView.findViewById(R.id.layout_media);
            final FrameLayout mask = adView.findViewById(R.id.native_ad_bottom);

            panel.setVisibility(View.VISIBLE);
            mask.setVisibility(View.VISIBLE);

            adView.findViewById(R.id.arrow_down).setVisibility(View.VISIBLE);
            adView.findViewById(R.id.arrow_up).setVisibility(View.GONE);
        } catch (Exception ignored) { }
    }

    /**
     * Collapses the panel, the exact reverse of showMediaPanel, so the down arrow becomes hidden
     * and the panel reads as collapsed.
     */
    public final void hideMediaPanel() {
        try {
            final View panel = adView.findViewById(R.id.layout_media);
            final FrameLayout mask = adView.findViewById(R.id.native_ad_bottom);

            panel.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);

            adView.findViewById(R.id.arrow_down).setVisibility(View.GONE);
            adView.findViewById(R.id.arrow_up).setVisibility(View.VISIBLE);
        } catch (Exception ignored) { }
    }
}
