/*
 * Receives MoPub native load results for MenuNativeAd. The first ad becomes topNativeAd and is
 * shown at once, and later ads replace bottomNativeAd. Failures mark the load as failed and
 * schedule a limited number of delayed reloads through ReloadAdTask.
 */
package com.facebook.internal;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

final class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    final MenuNativeAd owner;

    MoPubNativeListener(MenuNativeAd self) {
        this.owner = self;
    }

    @Override
    public final void onNativeLoad(NativeAd ad) {
        this.owner.adLoaded();
        if (this.owner.topNativeAd == null) {
            this.owner.topNativeAd = ad;
            this.owner.showNativeAd(this.owner.topNativeAd);
            return;
        }

        this.owner.bottomNativeAd = ad;
        MenuNativeAd self = this.owner;
        // A bottom ad is shown right away only once the display interval is reached; otherwise it
        // waits for the same check in HideAdTask.
        if (self.intervalCounter >= self.getInterval()) {
            self.showNativeAd(this.owner.bottomNativeAd);
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode mopubError) {
        MenuNativeAd.logError(MoPubNative.class.getName(), mopubError.ordinal(), mopubError.toString());
        this.owner.loading = false;
        this.owner.loadState = "false";
        MenuNativeAd self = this.owner;
        self.incrementFailCount();
        int mf = self.failCount;
        // Reloads while failCount is at most tryCacheTimes; postDelayed takes nextCacheDelay in
        // seconds.
        if (mf <= AdConfig.tryCacheTimes) {
            this.owner.postDelayed(new ReloadAdTask(this), AdConfig.nextCacheDelay);
        }
    }
}
