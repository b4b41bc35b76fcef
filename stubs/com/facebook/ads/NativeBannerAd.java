/*
 * Stand-in for the Facebook Audience Network SDK: a native banner ad, loaded as NativeAdBase says,
 * with a cover image of a fixed size.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public NativeAdBase.Image getAdCoverImage() {
        return new NativeAdBase.Image(1200, 628);
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        register(view, clickableViews);
    }
}
