/*
 * Stand-in for the Facebook Audience Network SDK: a native ad with media, loaded as NativeAdBase
 * says.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdLoaded() {
        return isLoaded();
    }

    /**
     * The media and icon views are ignored, whereas the real SDK fills them.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        register(view, clickableViews);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView) {
        register(view, null);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        register(view, clickableViews);
    }
}
