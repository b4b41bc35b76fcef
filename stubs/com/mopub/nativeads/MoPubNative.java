/*
 * Stand-in for the MoPub SDK: native ad requests for one ad unit. makeRequest answers later on the
 * main looper: with an ad unit id, a NativeAd rendered by the first registered renderer; without
 * one, onNativeFail. destroy only records.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    public boolean destroyed;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(adUnitId)) {
                    listener.onNativeLoad(new NativeAd(adUnitId, renderers.get(0)));
                } else {
                    listener.onNativeFail(NativeErrorCode.INVALID_REQUEST_URL);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
