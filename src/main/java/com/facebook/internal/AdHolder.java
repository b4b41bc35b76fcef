/*
 * Plain pair of an AdMob NativeExpressAdView and the AdListener2 that receives its events.
 */
package com.facebook.internal;

import com.google.android.gms.ads.NativeExpressAdView;

public final class AdHolder {
    public NativeExpressAdView nativeAdView;
    public AdListener2 listener;
}
