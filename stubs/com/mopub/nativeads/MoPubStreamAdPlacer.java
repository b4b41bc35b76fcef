/*
 * Stand-in for the MoPub SDK: binds a native ad to a view made from its renderer's layout, filling
 * the same views as NativeAd.createAdView.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.view.View;

public class MoPubStreamAdPlacer {
    public MoPubStreamAdPlacer(Activity activity) {
    }

    public void bindAdView(NativeAd ad, View view) {
        ad.renderer.renderAdView(view, ad);
    }
}
