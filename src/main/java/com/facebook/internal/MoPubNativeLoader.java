/*
 * Creates a MoPubNative request object for one ad unit, with a static renderer bound to the
 * mopub_native_interstitial layout. MoPubNativeLoadListener fills nativeAd and the flags, and
 * MoPubClickListener forwards clicks. Both report to the NativeLoaderListener.
 */
package com.facebook.internal;

import android.app.Activity;

import com.example.ad.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.ViewBinder;

public final class MoPubNativeLoader {
    public MoPubNative mopubNative;
    public NativeAd nativeAd;
    public int maxAttempts = 3;

    public boolean loading = false;
    public boolean loaded = false;

    NativeLoaderListener listener;
    /**
     * Attached to each loaded ad by the load listener, so that the ad's clicks reach listener.
     */
    NativeAd.MoPubNativeEventListener eventListener = new MoPubClickListener(this);

    public MoPubNativeLoader(Activity activity, String unitId,
        NativeLoaderListener adListener) {
        this.listener = adListener;

        this.mopubNative = new MoPubNative(activity, unitId, new MoPubNativeLoadListener(this));
        // Each id must exist in that layout; the renderer fills the title, body, icon, main image,
        // call-to-action and privacy icon views from them.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.mopub_native_interstitial)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_body)
                .iconImageId(R.id.native_ad_icon)
                .mainImageId(R.id.native_ad_media)
                .callToActionId(R.id.native_btn_title)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();
        // Without a registered renderer, loaded ads have no way to be turned into views.
        this.mopubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));
    }

    public final void notifyAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

}
