/*
 * Receives MoPub native load results for MenuNativeAd. The first ad is kept in firstAd and
 * shown at once, and later ads replace pendingAd. Failures mark the load as failed and
 * schedule a limited number of delayed reloads through ReloadAdTask.
 */
package com.facebook.internal;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

final class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    final MenuNativeAd owner;

    MoPubNativeListener(MenuNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeLoad(NativeAd ad) {
        this.owner.adLoaded();
        if (this.owner.firstAd == null) {
            this.owner.firstAd = ad;
            this.owner.showNativeAd(this.owner.firstAd);
            return;
        }

        this.owner.pendingAd = ad;
        // A pending ad is shown right away only once the display interval is reached; otherwise it
        // waits for the same check in HideAdTask.
        if (this.owner.intervalCounter >= this.owner.getInterval()) {
            this.owner.showNativeAd(this.owner.pendingAd);
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode mopubError) {
        MenuNativeAd.logError(MoPubNative.class.getName(), mopubError.ordinal(), mopubError.toString());
        this.owner.loading = false;
        this.owner.loadState = "false";
        this.owner.incrementFailCount();
        // Reloads while failCount is at most tryCacheTimes; postDelayed takes nextCacheDelay in
        // seconds.
        if (this.owner.failCount <= AdConfig.tryCacheTimes) {
            this.owner.postDelayed(new ReloadAdTask(this), AdConfig.nextCacheDelay);
        }
    }
}
