/*
 * Stand-in for the Google Mobile Ads SDK: loads native ads for one ad unit. A load answers later
 * on the main looper: with an empty ad unit id the AdListener hears onAdFailedToLoad; otherwise the
 * loads are handed alternately to the app-install and the content listener, starting with
 * app-install. The ads' texts name the ad unit, and their images are plain solid colours.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;
import java.util.List;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;
    private volatile boolean loading;
    private int loads;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        installListener = builder.installListener;
        contentListener = builder.contentListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) adListener.onAdFailedToLoad(1);
            } else if (loads++ % 2 == 0) {
                installListener.onAppInstallAdLoaded(installAd(adUnitId));
            } else {
                contentListener.onContentAdLoaded(contentAd(adUnitId));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    private static NativeAd.Image image(int color) {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(color);
            }
        };
    }

    private static NativeAppInstallAd installAd(String unit) {
        return new NativeAppInstallAd() {
            @Override
            public CharSequence getHeadline() {
                return "App install ad " + unit;
            }

            @Override
            public CharSequence getBody() {
                return "Body of " + unit;
            }

            @Override
            public CharSequence getCallToAction() {
                return "Install " + unit;
            }

            @Override
            public NativeAd.Image getIcon() {
                return image(Color.rgb(33, 150, 243));
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image(Color.rgb(76, 175, 80)));
            }
        };
    }

    private static NativeContentAd contentAd(String unit) {
        return new NativeContentAd() {
            @Override
            public CharSequence getHeadline() {
                return "Content ad " + unit;
            }

            @Override
            public CharSequence getBody() {
                return "Body of " + unit;
            }

            @Override
            public CharSequence getCallToAction() {
                return "Open " + unit;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image(Color.rgb(156, 39, 176)));
            }

            @Override
            public NativeAd.Image getLogo() {
                return image(Color.rgb(255, 152, 0));
            }
        };
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The options are dropped here, whereas the real builder applies them to the native ads it
         * requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
