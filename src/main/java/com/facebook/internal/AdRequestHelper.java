/*
 * Builds Google Mobile Ads request builders with an AdMob network extras bundle. The bundle is
 * shared by every adapter's load call. initialize and destroy only toggle a process-wide flag.
 */
package com.facebook.internal;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * AdMob请求创建工具类。
 *
 */

public final class AdRequestHelper {
    /**
     * Written by initialize and destroy; nothing shown here reads it.
     */
    private static volatile boolean initialized;

    /**
     * 初始化广告请求系统。
     */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

    /**
     * 释放广告请求资源。
     */
    static void destroy() {
        initialized = false;
    }

    /**
     * 创建广告加载请求构造器。
     *
     * @return 广告加载请求构造器。
     */
    static AdRequest.Builder createRequestBuilder() {
        return createRequestBuilderWithExtras(new Bundle());
    }

    /**
     * 创建广告加载请求构造器。
     *
     * @return 广告加载请求构造器。
     */
    static AdRequest.Builder createRequestBuilderWithExtras(Bundle extras) {
        // When isConsentRequired returns false, the caller's bundle is changed to carry "npa" set
        // to "1", the AdMob extra that asks for non-personalized ads.
        if (!PolicyManager.isConsentRequired())
            extras.putString("npa", "1");
        AdRequest.Builder builder;
        // A non-null AdConfig.admobTestDevice is registered as a test device id on the builder.
        if (AdConfig.admobTestDevice != null) {
            builder = new AdRequest.Builder()
                    .addTestDevice(AdConfig.admobTestDevice);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        } else {
            builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder;
    }
}
