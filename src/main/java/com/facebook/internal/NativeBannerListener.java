/*
 * Handles NativeBannerAd events for NativeBannerController. On load, it builds the banner layout
 * once and fills it with the ad's text and cover image. It then sizes the media view, registers
 * the clickable views chosen by configuration, and restores the expanded or collapsed state. On
 * error, it counts the failure and may schedule a retry. The inflated view and the NativeAdViews
 * references are kept across loads, so later ads reuse them. The title alternation loop starts
 * only at the first inflation.
 */
package com.facebook.internal;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ad.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

final class NativeBannerListener implements NativeAdListener {
    final NativeBannerController owner;

    NativeBannerListener(NativeBannerController controller) {
        this.owner = controller;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // Every error marks the banner as not loaded and clears loading, so a later request can
        // start.
        NativeBannerController.logError(NativeAd.class.getName(), error.getErrorCode(), error.getErrorMessage());
        this.owner.loadState = "false";
        this.owner.loading = false;
        // Error code 1001 stops here, without counting a failure or scheduling a retry.
        if (error.getErrorCode() == 1001) {
            this.owner.noFill = true;
            return;
        }
        this.owner.incrementFailCount();
        // Example: with tryCacheTimes 3, each of the first three failures schedules a retry after
        // nextCacheDelay. The fourth does not, and getLoadState starts the loads from then on.
        if (this.owner.failCount <= AdConfig.tryCacheTimes) {
            this.owner.postDelayed(new RetryLoadRunnable(this), AdConfig.nextCacheDelay);
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.owner.adLoaded();
        // adLoaded is reported for every load, but the views are updated only if this is still the
        // current ad and an activity is present, so a late callback from a replaced ad changes
        // nothing.
        if (this.owner.nativeAd == ad && this.owner.activity != null) {
            this.owner.loadState = "true";
            // The expanded state is read before unregistering so that it can be restored after the
            // new registration.
            boolean arrowDownVisible = this.owner.views.arrowDown != null && this.owner.views.arrowDown.getVisibility() == View.VISIBLE;
            this.owner.nativeAd.unregisterView();
            // AdConfig.nativeTemplateId picks between the two layouts, and matters only for the
            // first inflation.
            int templateId = AdConfig.nativeTemplateId == 1 ? R.layout.ad_unit1 : R.layout.ad_unit;
            // Inflation happens once per controller; later loads reuse adView and the references
            // found below.
            if (this.owner.adView == null) {
                this.owner.adView = LayoutInflater.from(this.owner.activity).inflate(templateId, this.owner.container, false);
                this.owner.container.addView(this.owner.adView);
                this.owner.views.topLayout = this.owner.adView.findViewById(R.id.native_ad_top);
                this.owner.views.adIcon = this.owner.adView.findViewById(R.id.native_ad_icon);
                this.owner.views.titleText = this.owner.adView.findViewById(R.id.native_ad_title);
                this.owner.views.bodyText = this.owner.adView.findViewById(R.id.native_ad_body);
                this.owner.views.mediaView = this.owner.adView.findViewById(R.id.native_ad_media);
                this.owner.views.ctaText = this.owner.adView.findViewById(R.id.native_ad_btn);
                this.owner.views.arrowDown = this.owner.adView.findViewById(R.id.arrow_down);
                this.owner.views.arrowUp = this.owner.adView.findViewById(R.id.arrow_up);
                this.owner.views.bottomLayout = this.owner.adView.findViewById(R.id.native_ad_bottom);
                this.owner.views.topMask = this.owner.adView.findViewById(R.id.top_mask);
                this.owner.views.arrowLayout = this.owner.adView.findViewById(R.id.arrow_layout);
                NativeBannerController controller = this.owner;
                RelativeLayout topLayout = this.owner.views.topLayout;
                // The AdChoices view and the ad label image are added only when the layout has a
                // top area, together with the inflation; later loads replace the AdChoices view.
                if (topLayout != null) {
                    ViewGroup.LayoutParams iconLayoutParams = controller.views.adIcon.getLayoutParams();
                    AdChoicesView adChoicesView = new AdChoicesView(controller.activity, controller.nativeAd, true);
                    topLayout.addView(adChoicesView);
                    adChoicesView.bringToFront();
                    // The label is aligned to the parent's bottom and right.
                    RelativeLayout.LayoutParams adTextParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adTextParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    adTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    adTextParam.leftMargin = 0;
                    ImageView adTextView = new ImageView(controller.activity);
                    adTextView.setImageResource(R.drawable.ad_text);
                    topLayout.addView(adTextView);
                    adTextView.setLayoutParams(adTextParam);
                    adTextView.bringToFront();
                    // The AdChoices view takes a third of the icon's size and sits at the top
                    // right. Example: a 120 by 90 icon gives 40 by 30.
                    RelativeLayout.LayoutParams choiceParam = new RelativeLayout.LayoutParams(iconLayoutParams.width / 3, iconLayoutParams.height / 3);
                    choiceParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    choiceParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    choiceParam.leftMargin = 0;
                    adChoicesView.setLayoutParams(choiceParam);
                }
                if (this.owner.views.titleText != null) {
                    // The title first shows the stored adTitle; a few lines below it is
                    // overwritten with the new headline.
                    this.owner.views.titleText.setText(this.owner.adTitle);
                }
                // Alternate the title text between headline and body
                this.owner.postDelayed(new ShowTitleRunnable(this.owner), AdConfig.textChangeDelay);
            } else {
                // A reused layout gets an AdChoices view bound to the newly loaded ad.
                NativeViewHolder.replaceAdChoices(this.owner.views.topLayout, this.owner.activity, this.owner.nativeAd);
            }
            // The text views are refreshed on every load, not only the first.
            if (this.owner.views.titleText != null) {
                this.owner.views.titleText.setText(this.owner.nativeAd.getAdHeadline());
            }
            if (this.owner.views.bodyText != null) {
                this.owner.views.bodyText.setText(this.owner.nativeAd.getAdBodyText());
            }
            if (this.owner.views.ctaText != null) {
                this.owner.views.ctaText.setText(this.owner.nativeAd.getAdCallToAction());
            }
            // Stored for ShowTitleRunnable and ShowCoverRunnable, which read these fields at each
            // swap.
            this.owner.adTitle = this.owner.nativeAd.getAdHeadline();
            this.owner.adBody = this.owner.nativeAd.getAdBodyText();
            NativeBannerController controller = this.owner;
            if (controller.views.mediaView != null) {
                // The media view is resized only when the ad has a cover image; otherwise it keeps
                // its earlier size.
                NativeAdBase.Image image = controller.nativeAd.getAdCoverImage();
                if (image != null) {
                    DisplayMetrics dm = controller.activity.getResources().getDisplayMetrics();
                    LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels / 4);
                    int imgW = image.getWidth();
                    int imgH = image.getHeight();
                    // A width of zero or less is treated as 1 so the ratio below never divides by
                    // zero.
                    if (imgW <= 0) {
                        imgW = 1;
                    }
                    // adView has no width before its first layout pass, so the screen width is
                    // used until then.
                    int maxW = controller.adView.getWidth() <= 0 ? dm.widthPixels : controller.adView.getWidth();
                    mediaParams.width = maxW;
                    // The height keeps the image's aspect ratio but is capped at a quarter of the
                    // screen. Example: maxW 1080 and a 1200 by 628 image give 565; on a
                    // 1920-pixel-high screen the cap is 480, so 480 is used.
                    mediaParams.height = Math.min((int) ((((double) maxW) / ((double) imgW)) * ((double) imgH)), dm.heightPixels / 4);
                    controller.views.mediaView.setLayoutParams(mediaParams);
                }
            }
            // The whole ad view gets a click listener that does nothing.
            this.owner.adView.setOnClickListener(new EmptyClickListener(this));
            // AdConfig.playerTag makes tuningParam5 the click mode instead of tuningParam4.
            int clickType = AdConfig.tuningParam4;
            if (AdConfig.playerTag) {
                clickType = AdConfig.tuningParam5;
            }
            List<View> clickableViews = new ArrayList<>(3);
            // Modes 1, 4 and 5 fall through into mode 3. Mode 1 adds title and body, 4 adds only
            // the body, 5 only the title, and then all of them add icon, call-to-action and media.
            // Mode 2 registers the whole ad view. Any other value registers only the
            // call-to-action, which then also serves as the registered view.
            switch (clickType) {
                case 1:
                case 4:
                case 5:
                    if (!(this.owner.views.titleText == null || clickType == 4)) {
                        clickableViews.add(this.owner.views.titleText);
                    }
                    if (!(this.owner.views.bodyText == null || clickType == 5)) {
                        clickableViews.add(this.owner.views.bodyText);
                    }
                case 3:
                    if (this.owner.views.adIcon != null) {
                        clickableViews.add(this.owner.views.adIcon);
                    }
                    if (this.owner.views.ctaText != null) {
                        clickableViews.add(this.owner.views.ctaText);
                    }
                    if (this.owner.views.mediaView != null) {
                        clickableViews.add(this.owner.views.mediaView);
                    }
                    this.owner.nativeAd.registerViewForInteraction(this.owner.adView, this.owner.views.adIcon, clickableViews);
                    break;
                case 2:
                    clickableViews.add(this.owner.adView);
                    this.owner.nativeAd.registerViewForInteraction(this.owner.adView, this.owner.views.adIcon, clickableViews);
                    break;
                default:
                    clickableViews.add(this.owner.views.ctaText);
                    this.owner.nativeAd.registerViewForInteraction(this.owner.views.ctaText, this.owner.views.adIcon, clickableViews);
                    break;
            }
            if (this.owner.views.topLayout != null) {
                // The top area also gets a click listener that does nothing.
                this.owner.views.topLayout.setOnClickListener(new EmptyTopClickListener(this));
            }
            if (this.owner.views.topMask != null) {
                // A tap on the top mask toggles the bottom area through ArrowClickListener.
                this.owner.views.topMask.setOnClickListener(new ArrowClickListener(this));
                // Restores the state read before unregistering. On the first load no arrow existed
                // yet, so the banner collapses.
                if (arrowDownVisible) {
                    this.owner.expandBottom();
                } else {
                    this.owner.collapseBottom();
                }
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.owner.adClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }
}
