/*
 * How an AdLoader2 of the native menu tells its controller that its ad loaded or failed.
 */
package com.facebook.internal;

interface LoaderListener {
    void onLoaded(AdLoader2 loader);

    void onFailed(AdLoader2 loader);
}
