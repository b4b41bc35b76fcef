/*
 * Native ad adapter for a menu. attach starts the SDK and posts CreateLayoutTask. loadAd
 * builds a MoPubNative with three renderers on the menu layout and requests an ad, and results go
 * to MoPubNativeListener. showNativeAd swaps in a new view only while the container is
 * hidden. getLoadState reports "overTimer" once intervalCounter reaches the interval, posts a
 * retry while the state is "false", and onTick refreshes a loaded ad after getTimeout().
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.ad.R;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubStreamAdPlacer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

public final class MenuNativeAd extends BaseAdAdapter {
    MoPubNative nativeAd;
    /**
     * Both this and pendingAd are destroyed in onDestroy when set.
     */
    NativeAd firstAd;
    NativeAd pendingAd;
    RelativeLayout container;
    View adView;
    /**
     * Reset whenever showNativeAd swaps in a view; getLoadState compares it with getInterval().
     */
    int intervalCounter = 0;

    public MenuNativeAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        MoPubSdkManager.init(activity, getBidData());
        runOnUiThread(new CreateLayoutTask(this));
    }

    @Override
    public final String getLoadState() {
        // A loaded ad counts as stale once intervalCounter reaches getInterval(). With an interval
        // of 3 and a counter of 3, the result is "overTimer" instead of "true".
        if (loadState.equals("true")) {
            if (intervalCounter >= getInterval()) {
                return "overTimer";
            }
        }
        if (loadState.equals("false")) {
            // Every query in the "false" state posts a new RetryLoadTask, so frequent polling
            // posts frequent tasks.
            runOnUiThread(new RetryLoadTask(this));
        }
        return loadState;
    }

    @Override
    public final void onDestroy() {
        // Destroy errors are swallowed so super.onDestroy always runs.
        try {
            if (firstAd != null) {
                firstAd.destroy();
                firstAd = null;
            }

            if (pendingAd != null) {
                pendingAd.destroy();
                pendingAd = null;
            }
        } catch (Exception ignored) { }
        super.onDestroy();
    }

    @Override
    public final void onTick() {
        if (loading) {
            return;
        }

        final boolean reload;
        // Only a loaded ad is refreshed on a tick; other states neither count nor request here.
        if ("true".equals(loadState)) {
            final long timeCur = System.currentTimeMillis();
            if (timeCur - loadTime > getTimeout()) {
                loadTime = timeCur;
                reload = true;
            } else {
                reload = false;
            }
        } else {
            reload = false;
        }

        if (reload) {
            runOnUiThread(new RefreshLoadTask(this));
        }
    }

    @Override
    public final void onEvent(Object[] action) {
        super.onEvent(action);
        runOnUiThread(new ShowTitleTask(this, action));
    }

    @Override
    public final void onRefresh() {
        runOnUiThread(new HideAdTask(this));
    }

    @Override
    public final void loadAd() {
        // The loading flag allows at most one request in flight; it is set before makeRequest is
        // called.
        if (loading) {
            return;
        }

        loading = true;
        // Renderers are registered only once. The menu layout binds just a title, media and call
        // to action, and all three binders use the same ids.
        if (nativeAd == null) {
            nativeAd = new MoPubNative(activity, getBidData(), new MoPubNativeListener(this));

            final ViewBinder adMob = new ViewBinder.Builder(R.layout.menu_ad_mopub)
                    .titleId(R.id.ad_title)
                    .mainImageId(R.id.native_ad_media)
                    .callToActionId(R.id.ad_cta)
                    .addExtra("ad_choices_container", R.id.native_ad_top)
                    .build();
            nativeAd.registerAdRenderer(new GooglePlayServicesAdRenderer(adMob));

            final FacebookAdRenderer.FacebookViewBinder facebook = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.menu_ad_mopub)
                    .titleId(R.id.ad_title)
                    .mediaViewId(R.id.native_ad_media)
                    .callToActionId(R.id.ad_cta)
                    .adChoicesRelativeLayoutId(R.id.native_ad_relative)
                    .build();
            nativeAd.registerAdRenderer(new FacebookAdRenderer(facebook));

            final ViewBinder mopub = new ViewBinder.Builder(R.layout.menu_ad_mopub)
                    .titleId(R.id.ad_title)
                    .mainImageId(R.id.native_ad_media)
                    .callToActionId(R.id.ad_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .build();
            nativeAd.registerAdRenderer(new MoPubStaticNativeAdRenderer(mopub));
        }
        MoPubSdkManager.updateGdprConsent();
        nativeAd.makeRequest();
    }

    // The ad view is only replaced while the menu container is hidden
    final void showNativeAd(NativeAd ad) {
        // While the container is visible the call does nothing, so the ad on screen is never
        // swapped and intervalCounter keeps its value.
        if (container.getVisibility() != View.VISIBLE) {
            // Resetting the counter restarts the staleness window that getLoadState checks.
            intervalCounter = 0;
            pendingAd = null;
            container.removeAllViews();
            adView = ad.createAdView(activity, null);
            new MoPubStreamAdPlacer(activity).bindAdView(ad, adView);
            container.addView(adView);
            // Click events from the new ad are routed through MoPubEventListener.
            ad.setMoPubNativeEventListener(new MoPubEventListener(this));
        }
    }
}
