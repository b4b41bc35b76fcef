/*
 * Stand-in for the Google Mobile Ads SDK: a banner view. loadAd answers later on the main looper:
 * with a non-empty ad unit id the view becomes a solid placeholder of the ad size with the word
 * "Ad" and the listener hears onAdLoaded, otherwise onAdFailedToLoad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                // 1: an invalid request.
                if (adListener != null) adListener.onAdFailedToLoad(1);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setMinWidth((int) (adSize.width * density));
            setMinHeight((int) (adSize.height * density));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.rgb(255, 193, 7));
            setTextColor(Color.BLACK);
            setText("Ad");
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
