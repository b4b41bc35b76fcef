/*
 * Fills and shows a Google Mobile Ads native content ad in the shared NativeAdAdapter when the
 * loader delivers one. It reports the load, then stops unless an activity is attached. Otherwise
 * it builds one NativeContentAdView on first use, binds its asset views, copies the ad's text and
 * images into them and attaches the ad. The adapter's fields hold all the state, so the same view
 * serves every later content ad, and the adapter then either shows it or collapses its nativeView.
 */
package com.facebook.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ad.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

//通用内容广告
final class NativeContentLoadListener implements NativeContentAd.OnContentAdLoadedListener {
    final NativeAdAdapter adController;

    NativeContentLoadListener(NativeAdAdapter adController) {
        this.adController = adController;
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd ad) {
        // Reported before the activity check, so the load counts even when there is no screen to
        // show it on.
        this.adController.adLoaded();

        if (adController.activity == null) {
            return;
        }
        NativeAdAdapter.hideNativeView(adController);

        // Read before the view is created or collapsed below, so it reflects the view as it stood
        // before this ad arrived.
        boolean wasExpanded = NativeAdAdapter.isExpanded(adController.contentAdView);

        if (adController.contentAdView == null) {
            adController.contentAdView = (NativeContentAdView) LayoutInflater.from(adController.activity).inflate(R.layout.ad_unit_admob_content, null, false);
            adController.container.addView(adController.contentAdView);

            try {
                adController.contentAdView.setHeadlineView(adController.contentAdView.findViewById(R.id.native_ad_title));
                adController.contentAdView.setBodyView(adController.contentAdView.findViewById(R.id.native_ad_body));
                adController.contentAdView.setCallToActionView(adController.contentAdView.findViewById(R.id.native_ad_btn));
                adController.contentAdView.setLogoView(adController.contentAdView.findViewById(R.id.native_ad_icon));
                adController.contentAdView.setImageView(adController.contentAdView.findViewById(R.id.native_ad_media_image));
                adController.contentAdView.getImageView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A missing or mistyped child is logged with code 0 and skips the rest of the
                // binding, leaving the view added but only partly bound.
                NativeAdAdapter.logError(NativeContentAdView.class.getName(), 0, e.toString());
            }
        }

        NativeAdAdapter.collapseView(adController.contentAdView);

        try {
            ((TextView) adController.contentAdView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adController.contentAdView.getBodyView()).setText(ad.getBody());
            ((TextView) adController.contentAdView.getCallToActionView()).setText(ad.getCallToAction());
            List<NativeAd.Image> imageList = ad.getImages();
            // Only the first image is used; with an empty list the image view keeps the previous
            // ad's drawable.
            if (imageList.size() > 0) {
                ((ImageView) adController.contentAdView.getImageView()).setImageDrawable(imageList.get(0).getDrawable());
            }

            NativeAd.Image logoImage = ad.getLogo();
            if (logoImage == null) {
                // INVISIBLE keeps the logo's space in the layout.
                adController.contentAdView.getLogoView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adController.contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
                adController.contentAdView.getLogoView().setVisibility(View.VISIBLE);
            }

            // These casts throw for a CharSequence that is not a String; the catch below then logs
            // it and leaves both fields unchanged.
            adController.pendingId = (String) ad.getHeadline();
            adController.pendingTag = (String) ad.getBody();
        } catch (Exception e) {
            NativeAdAdapter.logError(NativeContentAdView.class.getName(), 0, e.toString());
        }

        adController.contentAdView.setNativeAd(ad);

        NativeAdAdapter.bindTouchListener(adController, adController.contentAdView);

        if (wasExpanded) {
            NativeAdAdapter.showAdView(adController);
        } else {
            NativeAdAdapter.collapseView(adController.nativeView);
        }
        NativeAdAdapter.showNativeView(adController, adController.contentAdView);
    }
}
