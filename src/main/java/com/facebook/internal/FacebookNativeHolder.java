/*
 * Plain holder grouping a Facebook NativeAdsManager with its AdListener2 and its native ad
 * listener.
 */
package com.facebook.internal;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;

public final class FacebookNativeHolder {
    public NativeAdsManager adsManager;
    public AdListener2 listener;
    public NativeAdListener adListener;

    public FacebookNativeHolder() {
    }
}
