/*
 * Plain pair of an AdMob NativeExpressAdView and the NativeLoaderListener that receives its events.
 */
package com.facebook.internal;

import com.google.android.gms.ads.NativeExpressAdView;

public final class AdHolder {
    public NativeExpressAdView nativeAdView;
    public NativeLoaderListener listener;
}
