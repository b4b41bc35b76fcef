/*
 * Stand-in for the MoPub AdMob mediation adapter: the renderer of Google native ads inside MoPub,
 * over a ViewBinder.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    private final ViewBinder binder;

    public GooglePlayServicesAdRenderer(ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        ad.fill(view, binder.titleId, binder.textId, binder.callToActionId);
    }
}
