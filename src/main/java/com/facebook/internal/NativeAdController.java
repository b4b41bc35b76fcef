/*
 * Manages a bid-based native ad rendered into a custom in-game layout. loadNativeAd sends a bid
 * request through BidRequester, and NativeBidCallback schedules loadNative on the UI thread. The
 * resulting NativeAd reports to NativeAdListenerImpl, which calls renderAd to inflate the layout
 * once and bind the ad's text and clickable views. onEvent positions the views from JSON and
 * counts a showing. onRefresh hides the view, binds any pending ad, and requests a new bid once
 * shownCount reaches getInterval(). The shared loading and needsRender flags keep requests and
 * rebinding from overlapping.
 */
package com.facebook.internal;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.bidding.FBAdBidFormat;
import com.facebook.bidding.FBAdBidResponse;

import java.util.ArrayList;

public final class NativeAdController extends BaseAdAdapter {
    NativeAd nativeAd;
    /**
     * Holds the inflated views; its view fields stay null until renderAd first inflates the
     * layout, and the holder itself is set to null on destroy.
     */
    NativeViewHolder holder = new NativeViewHolder(this);
    FBAdBidResponse bidResponse = null;
    /**
     * Number of showings since the last accepted bid; NativeRotateRunnable compares it with
     * getInterval().
     */
    int shownCount = 0;
    /**
     * True while a loaded ad has not yet been bound to the views; set by onAdLoaded and cleared at
     * the end of renderAd.
     */
    boolean needsRender = true;

    public NativeAdController(@NonNull AdNetworkConfig config, String placement) {
        super(config, placement);
    }

    @Override
    public final String getLoadState() {
        // Reading the state also recovers from exhausted retries: once failCount passes
        // AdConfig.tryCacheTimes (e.g. 4 against 3), a fallback bid is scheduled, and loadNativeAd
        // ignores it while a load is in flight.
        if (this.loadState.equals("false") && this.failCount > AdConfig.tryCacheTimes) {
            this.runOnUiThread(new NativeRefreshRunnable(this));
        }

        return this.loadState;
    }

    @Override
    public final void onDestroy() {
        // SDK errors during destroy are swallowed so the base teardown still runs.
        try {
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
                this.nativeAd = null;
            }
        } catch (Exception e) {
            // ignored
        }

        this.holder = null;
        super.onDestroy();
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        // JSON layout and win reporting touch views, so they run on the UI thread in
        // NativeRenderRunnable.
        this.runOnUiThread(new NativeRenderRunnable(this, args));
    }

    @Override
    public final void onRefresh() {
        // Hiding, rebinding and the interval check run on the UI thread in NativeRotateRunnable.
        this.runOnUiThread(new NativeRotateRunnable(this));
    }

    @Override
    public final void onClear() {
        // Only after a first bid result (bidSet) does a clear report the held bid as lost and
        // request a fresh, non-fallback bid.
        if (this.bidSet) {
            if (this.bidResponse != null) {
                this.bidResponse.notifyLoss();
            }

            loadNativeAd(false);
        }
    }

    final void loadNativeAd(boolean fallback) {
        // The loading flag is the only guard; NativeBidCallback clears it again whichever way the
        // bid ends.
        if (!this.loading) {
            this.loading = true;
            BidRequester.requestBid(this.activity, this.getAdId(), FBAdBidFormat.NATIVE, new NativeBidCallback(this, fallback));
        }
    }

    // Inflates the in-game layout on first use and binds the loaded ad while the view is hidden and a render is pending.
    static void renderAd(NativeAdController controller) {
        // Binding happens only when a render is pending and the view is absent or GONE, so a
        // visible ad is never swapped under the user; an unloaded ad returns early and leaves
        // needsRender set for a later call.
        if ((controller.holder.container == null || controller.holder.container.getVisibility() == View.GONE) && controller.needsRender) {
            if (controller.nativeAd == null || !controller.nativeAd.isAdLoaded()) {
                return;
            }
            if (controller.holder.container == null) {
                // The layout is inflated without a parent and added to adLayout once; later calls
                // reuse the holder's views.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(controller.activity)
                        .inflate(R.layout.in_game_layout, null, false);
                controller.adLayout.addView(layout);
                NativeViewHolder holder = controller.holder;
                holder.container = layout;
                holder.icon = layout.findViewById(R.id.in_game_icon);
                holder.title = layout.findViewById(R.id.in_game_title);
                holder.body = layout.findViewById(R.id.in_game_body);
                holder.media = layout.findViewById(R.id.in_game_media);
                holder.button = layout.findViewById(R.id.in_game_button);
                holder.callButton = layout.findViewById(R.id.in_game_call);
                holder.mediaContainer = layout.findViewById(R.id.in_game_media_container);
                // The new layout starts hidden until applyJsonLayout makes it visible for an
                // onEvent layout.
                NativeViewHolder.setViewVisibility(controller.holder.container, View.GONE);
                NativeViewHolder choicesHolder = controller.holder;
                RelativeLayout mediaContainer = controller.holder.mediaContainer;
                // Overlays the AdChoices view at the bottom-left and a small "AD" label at the
                // bottom-right of the media area.
                if (mediaContainer != null) {
                    AdChoicesView choicesView = new AdChoicesView(choicesHolder.owner.activity, choicesHolder.owner.nativeAd, true);
                    mediaContainer.addView(choicesView);
                    choicesView.bringToFront();
                    TextView adLabel = new TextView(choicesHolder.owner.activity);
                    adLabel.setText("AD");
                    adLabel.setTextSize(9.0F);
                    adLabel.setTextColor(Color.rgb(255, 255, 255));
                    adLabel.setBackgroundColor(Color.parseColor("#03A89E"));
                    mediaContainer.addView(adLabel);
                    adLabel.bringToFront();
                    RelativeLayout.LayoutParams choicesParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    choicesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    choicesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    choicesParams.leftMargin = 0;
                    choicesView.setLayoutParams(choicesParams);
                    RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    adLabel.setLayoutParams(labelParams);
                }
            } else {
                // A reused layout gets an AdChoices view bound to the newly loaded ad.
                NativeViewHolder.replaceAdChoices(controller.holder.mediaContainer, controller.activity, controller.nativeAd);
            }

            // Text is rebound on every render because the same views serve each newly loaded ad.
            NativeViewHolder.setText(controller.holder.title, controller.nativeAd.getAdHeadline());
            NativeViewHolder.setText(controller.holder.body, controller.nativeAd.getAdBodyText());
            NativeViewHolder.setText(controller.holder.callButton, controller.nativeAd.getAdCallToAction());
            controller.holder.container.setOnClickListener(new NativeClickListener(controller));
            // The click mode comes from tuningParam4, or from tuningParam5 when AdConfig.playerTag
            // is set.
            int mode = AdConfig.tuningParam4;
            if (AdConfig.playerTag) {
                mode = AdConfig.tuningParam5;
            }

            ArrayList<View> clickableViews = new ArrayList<>(3);
            // Mode 1 makes the title and body clickable, mode 4 leaves out the title and mode 5
            // leaves out the body. All three fall through to mode 3, which adds the icon, button
            // and media. Mode 2 uses the SDK's own registration, and any other value makes only
            // the button clickable. For example, mode 4 with every view present registers body,
            // icon, button and media.
            switch (mode) {
                case 1:
                case 4:
                case 5:
                    if (controller.holder.title != null && mode != 4) {
                        clickableViews.add(controller.holder.title);
                    }

                    if (controller.holder.body != null && mode != 5) {
                        clickableViews.add(controller.holder.body);
                    }
                    // falls through
                case 3:
                    if (controller.holder.icon != null) {
                        clickableViews.add(controller.holder.icon);
                    }

                    if (controller.holder.button != null) {
                        clickableViews.add(controller.holder.button);
                    }

                    if (controller.holder.media != null) {
                        clickableViews.add(controller.holder.media);
                    }

                    controller.nativeAd.registerViewForInteraction(controller.holder.container, controller.holder.media, controller.holder.icon, clickableViews);
                    break;
                case 2:
                    controller.nativeAd.registerViewForInteraction(controller.holder.container, controller.holder.media, controller.holder.icon);
                    break;
                default:
                    if (controller.holder.button != null) {
                        clickableViews.add(controller.holder.button);
                    }

                    controller.nativeAd.registerViewForInteraction(controller.holder.container, controller.holder.media, controller.holder.icon, clickableViews);
                    break;
            }

            // Marks the ad as bound, so later hides and rotations do not register it again until
            // the next load.
            controller.needsRender = false;
        }
    }

    static void loadNative(NativeAdController controller, String placementId, String bidPayload) {
        // The state drops to "false" even when the guard below skips the load.
        controller.loadState = "false";
        // Needs a placement, a live activity and no load in flight; the previous NativeAd is
        // unregistered and destroyed before a new one replaces it.
        if (placementId != null && controller.activity != null && !controller.loading) {
            controller.loading = true;
            if (controller.nativeAd != null) {
                controller.nativeAd.unregisterView();
                controller.nativeAd.destroy();
            }

            controller.nativeAd = new NativeAd(controller.activity, placementId);
            controller.nativeAd.setAdListener(new NativeAdListenerImpl(controller));
            // A null payload, passed after a failed bid, makes a plain loadAd; otherwise the ad
            // named by the bid is loaded.
            if (bidPayload == null) {
                controller.nativeAd.loadAd();
                return;
            }
            controller.nativeAd.loadAdFromBid(bidPayload);
        }
    }
}
