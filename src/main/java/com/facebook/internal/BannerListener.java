/*
 * Forwards MoPub banner callbacks to the adapter, reached through the setup task. Loads, failures
 * (logged first) and clicks are forwarded; expand and collapse are ignored.
 */
package com.facebook.internal;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

final class BannerListener implements MoPubView.BannerAdListener {
    final BannerSetupTask task;

    BannerListener(BannerSetupTask task) {
        this.task = task;
    }

    @Override
    public final void onBannerLoaded(MoPubView banner) {
        task.owner.adLoaded();
    }

    @Override
    public final void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // The error code's ordinal serves as the numeric code, alongside its text.
        MoPubBannerAd.logError(MoPubView.class.getName(), errorCode.ordinal(), errorCode.toString());
        task.owner.adLoadFailed();
    }

    @Override
    public final void onBannerClicked(MoPubView banner) {
        task.owner.adClicked();
    }

    @Override
    public final void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public final void onBannerCollapsed(MoPubView banner) {
    }
}
