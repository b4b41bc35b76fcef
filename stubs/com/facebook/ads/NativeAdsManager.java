/*
 * Stand-in for the Facebook Audience Network SDK: the native ads manager, used only as a field
 * type.
 */
package com.facebook.ads;

public class NativeAdsManager {
}
