/*
 * Stand-in for the MoPub SDK: the banner view. loadAd answers later on the main looper: with an ad
 * unit id it shows a solid 320x50 dp placeholder with the word "Ad" and reports onBannerLoaded,
 * without one it reports onBannerFailed. destroy only records.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubView extends TextView {
    private String adUnitId;
    private BannerAdListener listener;
    public boolean destroyed;

    public MoPubView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(adUnitId)) {
                    float density = getResources().getDisplayMetrics().density;
                    setMinWidth((int) (320 * density));
                    setMinHeight((int) (50 * density));
                    setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
                    setTextColor(Color.WHITE);
                    setText("Ad");
                    if (listener != null) {
                        listener.onBannerLoaded(MoPubView.this);
                    }
                } else if (listener != null) {
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
