/*
 * Callbacks an ad source uses to report loading, failure, clicks and closing.
 */
package com.facebook.internal;

public interface NativeLoaderListener {
    void onAdFailed();

    void onAdClicked();

    void onAdClosed();

    void onAdsLoaded();
}
