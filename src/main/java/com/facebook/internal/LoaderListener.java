/*
 * How a MenuNativeAdLoader of the native menu tells its controller that its ad loaded or failed.
 */
package com.facebook.internal;

interface LoaderListener {
    void onLoaded(MenuNativeAdLoader loader);

    void onFailed(MenuNativeAdLoader loader);
}
