/*
 * Translates rewarded video callbacks into the adapter's reporting calls. It reports loads and
 * load failures, treats opening as shown, reports closing, counts the reward as an impression and
 * counts leaving the app as a click. Playback start is ignored.
 */
package com.facebook.internal;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class AdmobRewardedVideoListener implements RewardedVideoAdListener {
    final RewardedVideoAdapter owner;

    AdmobRewardedVideoListener(RewardedVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        owner.adLoaded();
    }

    @Override
    public final void onRewardedVideoAdOpened() {//显示
        owner.reportShown();
    }

    @Override
    public final void onRewardedVideoStarted() {

    }

    @Override
    public final void onRewardedVideoAdClosed() {
        owner.adClosed();
    }

    @Override
    public final void onRewarded(RewardItem reward) {//当用户因观看广告而获得奖励时
        owner.reportReward();
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {//用户退出应用程序，从而导致应用程序进入后台
        owner.adClicked();
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Failures are logged with the SDK's error code before the adapter is told.
        RewardedVideoAdapter.logError(RewardedVideoAd.class.getName(), errorCode, "");
        owner.adLoadFailed();
    }
}
