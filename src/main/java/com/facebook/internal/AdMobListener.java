/*
 * Handles AdMob load failures and clicks for AdMobNativeLoader. A failure resets loaded, and both
 * events are reported to its NativeLoaderListener if one is set.
 */
package com.facebook.internal;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {
    final AdMobNativeLoader owner;

    AdMobListener(AdMobNativeLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.owner.loaded = false;
        if (this.owner.listener != null) {
            this.owner.listener.onAdFailed();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        // Leaving the application is what counts as a click here.
        super.onAdLeftApplication();
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked();
        }
    }

}
