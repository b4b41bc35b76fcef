/*
 * Stand-in for the Facebook Audience Network SDK: what an interstitial load caches.
 */
package com.facebook.ads;

public class CacheFlag {
    public static final CacheFlag ALL = new CacheFlag();

    private CacheFlag() {
    }
}
