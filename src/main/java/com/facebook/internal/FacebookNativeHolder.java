/*
 * Plain holder grouping a Facebook NativeAdsManager with its NativeLoaderListener and its native ad
 * listener.
 */
package com.facebook.internal;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;

public final class FacebookNativeHolder {
    public NativeAdsManager adsManager;
    public NativeLoaderListener listener;
    public NativeAdListener adListener;

    public FacebookNativeHolder() {
    }
}
