/*
 * Maps MoPub interstitial callbacks onto the adapter's base lifecycle. Loaded, failed (after
 * logging), shown, clicked and dismissed each call the matching adapter method, so adapter state
 * follows the SDK's.
 */
package com.facebook.internal;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

final class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    final MoPubInterstitialAd owner;

    MoPubInterstitialListener(MoPubInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onInterstitialLoaded(MoPubInterstitial interstitial) {
        owner.adLoaded();
    }

    @Override
    public final void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // The error code's ordinal serves as the numeric code, alongside its text.
        MoPubInterstitialAd.logError(MoPubInterstitial.class.getName(), errorCode.ordinal(), errorCode.toString());
        owner.adLoadFailed();
    }

    @Override
    public final void onInterstitialShown(MoPubInterstitial interstitial) {
        owner.reportShown();
    }

    @Override
    public final void onInterstitialClicked(MoPubInterstitial interstitial) {
        owner.adClicked();
    }

    @Override
    public final void onInterstitialDismissed(MoPubInterstitial interstitial) {
        owner.adClosed();
    }
}
