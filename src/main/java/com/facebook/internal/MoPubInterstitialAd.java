/*
 * Wraps a MoPub interstitial. loadAd lazily creates it with its listener and starts a load unless
 * a cached ad is still valid or a load is in flight. Each event posts a UI-thread task that shows
 * the ad if it is ready. Load, show, click and close results return through MoPubInterstitialListener.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubInterstitial;

public final class MoPubInterstitialAd extends BaseAdAdapter {
    MoPubInterstitial interstitial;

    public MoPubInterstitialAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        MoPubSdkManager.init(activity, getBidData());
    }

    @Override
    public final void onEvent(Object[] action) {
        super.onEvent(action);
        this.runOnUiThread(new MoPubInterstitialShowTask(this));
    }

    @Override
    public final void loadAd() {
        // A still-valid cached ad is reported as loaded at once, without a network request.
        if (isCachedValid()) {
            adLoaded();
            return;
        }

        // Creation needs a context, so attach has to run before loadAd.
        if (interstitial == null && activity != null) {
            interstitial = new MoPubInterstitial(activity, getBidData());
            interstitial.setInterstitialAdListener(new MoPubInterstitialListener(this));
        }

        // The isLoading check prevents overlapping loads; startLoading marks the adapter before
        // the request goes out.
        if (!isLoading()) {
            startLoading();
            MoPubSdkManager.updateGdprConsent();
            interstitial.load();
        }
    }

    @Override
    public final void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        super.onDestroy();
    }
}
