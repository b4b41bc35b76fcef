/*
 * Controls a menu native ad built on two MenuNativeAdLoaders, currentAd and nextAd, which swapAds
 * exchanges. getLoadState reports "false", "true" or "overTimer" from the current loader and
 * tickCount, and has the loaders created on the UI thread when none exist. bindAd shows a loader's
 * NativeAd in a menu view that is inflated once into the container. It releases the ad of the
 * previously shown loader, resets tickCount, and registers the views chosen by the click mode.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.auto.control.view.widget.MyScrollText;
import com.example.ad.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public final class MenuNativeAdController extends BaseAdAdapter {
    /**
     * The loader that getLoadState, getPrice, hasValidJson and onClear act on; swapAds exchanges
     * it with nextAd.
     */
    MenuNativeAdLoader currentAd;
    MenuNativeAdLoader nextAd;
    RelativeLayout container;
    LoaderListener loaderListener = new LoaderReadyCallback(this);
    View menuView;
    /**
     * bindAd sets this to zero; once it reaches getInterval() while an ad is loaded, getLoadState
     * reports "overTimer".
     */
    int tickCount = 0;
    private boolean visible = false;

    public MenuNativeAdController(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final String getLoadState() {
        // Asking for the state before the loaders exist schedules LoaderInitTask and reports
        // "false".
        if (this.currentAd == null) {
            runOnUiThread(new LoaderInitTask(this));
            return "false";
        } else if (MenuNativeAdLoader.isLoaded(this.currentAd) && this.tickCount >= getInterval()) {
            return "overTimer";
        } else {
            if (MenuNativeAdLoader.isLoaded(this.currentAd)) {
                return "true";
            }
            return "false";
        }
    }

    @Override
    public final double getPrice() {
        if (this.currentAd == null) {
            return 0.0d;
        }
        // A bid price of zero or less falls back to the base price; with no loader the price is 0.
        return this.currentAd.bidPrice <= 0.0d ? super.getPrice() : this.currentAd.bidPrice;
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        runOnUiThread(new ContainerSetupTask(this));
    }

    @Override
    public final boolean hasValidJson() {
        return this.currentAd != null && this.currentAd.bidReceived;
    }

    @Override
    public final void onClear() {
        // As in the banner, the pending bid is reported lost and a non-refresh load starts only
        // after a bid was received.
        if (this.currentAd != null) {
            MenuNativeAdLoader adLoader = this.currentAd;
            if (adLoader.bidReceived) {
                if (adLoader.bidResponse != null) {
                    adLoader.bidResponse.notifyLoss();
                }
                adLoader.loadAd(false);
            }
        }
    }

    @Override
    public final void onTick() {
        super.onTick();
        if (this.currentAd != null) {
            this.currentAd.refreshIfStale();
        }
    }

    @Override
    public final void onEvent(Object[] params) {
        super.onEvent(params);
        runOnUiThread(new ResultTask(this, params));
    }

    @Override
    public final void onRefresh() {
        runOnUiThread(new IntervalLoadTask(this));
    }

    final void startTitleScroll() {
        // Any exception, including one from a null menuView before the first bind, is ignored.
        try {
            ((MyScrollText) this.menuView.findViewById(R.id.ad_title)).startScroll();
        } catch (Exception e) {
        }
    }

    static void bindAd(MenuNativeAdController controller, MenuNativeAdLoader loader) {
        // A loader with an ad and an activity are both required; otherwise nothing changes.
        if (loader != null && loader.nativeAd != null && controller.activity != null) {
            NativeAd nativeAd = loader.nativeAd;
            // Release the previously shown ad before showing another one
            if (controller.currentAd != null && controller.currentAd != loader) {
                MenuNativeAdLoader previous = controller.currentAd;
                // The old loader's flags and price are reset and its ad is unregistered and
                // destroyed; errors while releasing are ignored.
                previous.ready = false;
                previous.requested = false;
                previous.bidPrice = 0.0d;
                try {
                    if (previous.nativeAd != null) {
                        previous.nativeAd.unregisterView();
                        previous.nativeAd.destroy();
                        previous.nativeAd = null;
                    }
                } catch (Exception e) {
                }
            }
            // Showing an ad restarts the count that getLoadState compares with getInterval().
            controller.tickCount = 0;
            if (controller.menuView == null) {
                // AdConfig.nativeMenuTemplate picks the layout; the menu view is inflated once and
                // reused by later binds.
                int layoutId = AdConfig.nativeMenuTemplate == 1 ? R.layout.menu_ad : R.layout.menu_ad_old;
                controller.menuView = LayoutInflater.from(controller.activity).inflate(layoutId, controller.container, false);
                controller.container.addView(controller.menuView);
            }
            MyScrollText titleView = controller.menuView.findViewById(R.id.ad_title);
            TextView ctaView = controller.menuView.findViewById(R.id.ad_cta);
            MediaView mediaView = controller.menuView.findViewById(R.id.native_ad_media);
            titleView.setText(nativeAd.getAdHeadline());
            ctaView.setText(nativeAd.getAdCallToAction());
            // A TextView marquee needs a single line, horizontal scrolling and focus to move; -1
            // makes it repeat without end.
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setHorizontallyScrolling(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setFocusable(true);
            titleView.setFocusableInTouchMode(true);
            controller.startTitleScroll();
            RelativeLayout adContainer = controller.menuView.findViewById(R.id.container);
            // The previous ad's AdChoices view gives way to a new one, inserted at index 0.
            for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                if (adContainer.getChildAt(i) instanceof AdChoicesView) {
                    adContainer.removeViewAt(i);
                }
            }
            AdChoicesView adChoicesView = new AdChoicesView(controller.activity, nativeAd, true);
            adContainer.addView(adChoicesView, 0);
            adChoicesView.bringToFront();
            controller.menuView.setOnClickListener(new MenuViewClickListener(controller));
            // AdConfig.playerTag makes tuningParam3 the click mode instead of tuningParam2.
            int clickType = AdConfig.tuningParam2;
            if (AdConfig.playerTag) {
                clickType = AdConfig.tuningParam3;
            }
            ArrayList<View> clickableViews = new ArrayList<>(3);
            // Mode 1 registers title, call-to-action and media, and modes 3 and 4 register only
            // call-to-action and media. Mode 2 registers the whole container, and any other value
            // only the call-to-action; these two return early after registering.
            switch (clickType) {
                case 1:
                case 4:
                    if (clickType != 4) {
                        clickableViews.add(titleView);
                    }
                    break;
                case 2:
                    clickableViews.add(adContainer);
                    nativeAd.registerViewForInteraction(adContainer, mediaView, clickableViews);
                    return;
                case 3:
                    break;
                default:
                    clickableViews.add(ctaView);
                    nativeAd.registerViewForInteraction(adContainer, mediaView, clickableViews);
                    return;
            }
            clickableViews.add(ctaView);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adContainer, mediaView, clickableViews);
        }
    }

    static void swapAds(MenuNativeAdController controller) {
        // Exchanges currentAd and nextAd without changing the state of either loader.
        MenuNativeAdLoader next = controller.nextAd;
        controller.nextAd = controller.currentAd;
        controller.currentAd = next;
    }
}
