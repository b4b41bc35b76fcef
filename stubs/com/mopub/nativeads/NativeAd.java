/*
 * Stand-in for the MoPub SDK: one loaded native ad. Its title, text and call to action name the ad
 * unit id it was loaded with. createAdView inflates the layout of the renderer it came with and
 * fills those views; the event listener is only kept and destroy only records.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeAd {
    public final String title;
    public final String text;
    public final String callToAction;
    final MoPubAdRenderer renderer;
    public MoPubNativeEventListener eventListener;
    public boolean destroyed;

    NativeAd(String adUnitId, MoPubAdRenderer renderer) {
        this.title = "MoPub ad " + adUnitId;
        this.text = "Native ad of ad unit " + adUnitId;
        this.callToAction = "Open " + adUnitId;
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        final View view = renderer.createAdView(context, parent);
        renderer.renderAdView(view, this);
        return view;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    void fill(View view, int titleId, int textId, int callToActionId) {
        setText(view, titleId, title);
        setText(view, textId, text);
        setText(view, callToActionId, callToAction);
    }

    private static void setText(View view, int id, String value) {
        final View target = id == 0 ? null : view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(value);
        }
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
