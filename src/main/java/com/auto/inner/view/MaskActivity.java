/*
 * The cover shown before a Facebook interstitial: a plain screen that stays for
 * AdConfig.interstitialCoverTime seconds, then MaskCloseRunnable finishes it and has the holder
 * (the AdDismissible set by FacebookInterstitialShowRunnable) show the ad.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.internal.AdConfig;
import com.facebook.internal.AdDismissible;
import com.facebook.internal.MaskCloseRunnable;

public class MaskActivity extends Activity {
    private static AdDismissible holder;

    public static void setCallback(AdDismissible callback) {
        holder = callback;
    }

    public static AdDismissible getHolder() {
        return holder;
    }

    public static void clearHolder() {
        holder = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View cover = new View(this);
        cover.setBackgroundColor(Color.BLACK);
        setContentView(cover);
        new Handler(Looper.getMainLooper()).postDelayed(new MaskCloseRunnable(this),
                (long) (AdConfig.interstitialCoverTime * 1000));
    }
}
