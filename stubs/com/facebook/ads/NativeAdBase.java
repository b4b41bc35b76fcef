/*
 * Stand-in for the Facebook Audience Network SDK: the part shared by NativeAd and NativeBannerAd.
 * A load answers later on the main looper: onAdLoaded when the placement id is non-empty,
 * otherwise onError. The texts name the placement id; registered views report clicks.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAdBase implements Ad {
    /**
     * Stand-in for the SDK's image description: only its size.
     */
    public static class Image {
        private final int width;
        private final int height;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private final List<View> registered = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAdBase ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ad, new AdError(1001, "No fill"));
                    return;
                }
                loaded = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public void loadAdFromBid(String payload) {
        loadAd();
    }

    boolean isLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return "Headline of " + placementId;
    }

    public String getAdBodyText() {
        return "Body of " + placementId;
    }

    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    /** Clicks on the given views report onAdClicked, as a user's tap on the ad would. */
    void register(View view, List<View> clickableViews) {
        unregisterView();
        registered.addAll(clickableViews == null || clickableViews.isEmpty()
                ? Collections.singletonList(view) : clickableViews);
        final NativeAdBase ad = this;
        for (View v : registered) {
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (listener != null) {
                            listener.onAdClicked(ad);
                        }
                    }
                });
            }
        }
    }

    public void unregisterView() {
        for (View v : registered) {
            if (v != null) {
                v.setOnClickListener(null);
            }
        }
        registered.clear();
    }

    public void destroy() {
        unregisterView();
        listener = null;
        loaded = false;
    }
}
