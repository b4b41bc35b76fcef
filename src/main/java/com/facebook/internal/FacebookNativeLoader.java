/*
 * State for a Facebook native ad load: activity, ad key, attempt counters, and a
 * FacebookNativeListener that forwards results to the NativeLoaderListener.
 */
package com.facebook.internal;

import android.app.Activity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public final class FacebookNativeLoader {
    public NativeAd nativeAd;
    public Activity activity;
    public String placementId = "0";
    public int maxAttempts = 3;

    public boolean loaded = false;

    public int attemptCount = 0;
    /**
     * Created by the field initializer before the constructor sets listener; it reads listener
     * only when a callback arrives.
     */
    public NativeAdListener adListener = new FacebookNativeListener(this);

    public String adKey;


    public NativeLoaderListener listener;

    public FacebookNativeLoader(Activity activity, String adKey, NativeLoaderListener listener) {
        this.activity = activity;
        // Passes an empty list, so no test devices are added.
        AdSettings.addTestDevices(new ArrayList<>());
        this.listener = listener;
        this.adKey = adKey;
    }

}
