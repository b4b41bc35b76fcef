/*
 * Fills and shows a Google Mobile Ads native app install ad in the shared NativeAdAdapter when the
 * loader delivers one. It follows the content ad path: report the load, stop without an activity,
 * and build and bind one NativeAppInstallAdView on first use. It then fills the text, icon and
 * either the image or the media view, and attaches the ad. Finally the adapter shows it or
 * collapses its nativeView.
 */
package com.facebook.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ad.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

final class NativeInstallLoadListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NativeAdAdapter adController;

    NativeInstallLoadListener(NativeAdAdapter adController) {
        this.adController = adController;
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        // Reported before the activity check, so the load counts even when there is no screen to
        // show it on.
        this.adController.adLoaded();

        if (adController.activity == null) {
            return;
        }
        NativeAdAdapter.hideNativeView(adController);

        // Read before the view is created or collapsed below, so it reflects the view as it stood
        // before this ad arrived.
        boolean wasExpanded = NativeAdAdapter.isExpanded(adController.installAdView);

        if (adController.installAdView == null) {
            adController.installAdView = (NativeAppInstallAdView) LayoutInflater.from(adController.activity).inflate(R.layout.ad_unit_admob_install, null, false);
            adController.container.addView(adController.installAdView);
            try {
                adController.installAdView.setHeadlineView(adController.installAdView.findViewById(R.id.native_ad_title));
                adController.installAdView.setBodyView(adController.installAdView.findViewById(R.id.native_ad_body));
                adController.installAdView.setCallToActionView(adController.installAdView.findViewById(R.id.native_ad_btn));
                adController.installAdView.setIconView(adController.installAdView.findViewById(R.id.native_ad_icon));
                adController.installAdView.setImageView(adController.installAdView.findViewById(R.id.native_ad_media_image));
                // The cast throws if the media id names another view type; like any binding
                // failure, it is logged with code 0 and leaves later children unbound.
                MediaView mediaView = (MediaView) adController.installAdView.findViewById(R.id.native_ad_media);
                adController.installAdView.setMediaView(mediaView);
            } catch (Exception e) {
                NativeAdAdapter.logError(NativeAppInstallAdView.class.getName(), 0, e.toString());
            }
        }

        NativeAdAdapter.collapseView(adController.installAdView);

        // A failure in any step here is logged and skips every step after it, including the
        // pendingId and pendingTag updates.
        try {
            ((TextView) adController.installAdView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adController.installAdView.getBodyView()).setText(ad.getBody());
            ((TextView) adController.installAdView.getCallToActionView()).setText(ad.getCallToAction());
            ((ImageView) adController.installAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());

            //imageview可能为null
            List<NativeAd.Image> imageList = ad.getImages();
            if (imageList.size() > 0) {
                // The layout may have no image view, in which case the images are ignored.
                if (adController.installAdView.getImageView() != null) {
                    adController.installAdView.getImageView().setVisibility(View.VISIBLE);
                    ((ImageView) adController.installAdView.getImageView()).setImageDrawable(imageList.get(0).getDrawable());
                    adController.installAdView.getMediaView().setVisibility(View.GONE);
                }
            } else {
                // With no images, the media view is shown in their place.
                adController.installAdView.getMediaView().setVisibility(View.VISIBLE);
                if (adController.installAdView.getImageView() != null) {
                    adController.installAdView.getImageView().setVisibility(View.GONE);
                }
            }

            adController.pendingId = (String) ad.getHeadline();
            adController.pendingTag = (String) ad.getBody();
        } catch (Exception e) {
            NativeAdAdapter.logError(NativeAppInstallAdView.class.getName(), 0, e.toString());
        }

        // Runs even when filling the children failed, so the ad is always attached to the view.
        adController.installAdView.setNativeAd(ad);

        NativeAdAdapter.bindTouchListener(adController, adController.installAdView);

        if (wasExpanded) {
            NativeAdAdapter.showAdView(adController);
        } else {
            NativeAdAdapter.collapseView(adController.nativeView);
        }
        NativeAdAdapter.showNativeView(adController, adController.installAdView);
    }
}
