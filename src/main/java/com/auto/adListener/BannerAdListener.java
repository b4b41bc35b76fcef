/*
 * Implemented by the host: told whether a banner load succeeded or failed.
 */
package com.auto.adListener;

public interface BannerAdListener {
    void adLoadSuccess();

    void adLoadFailed();
}
