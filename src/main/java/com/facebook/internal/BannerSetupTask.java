/*
 * Runs on the UI thread. It lazily creates a sized container inside the adapter's adLayout and
 * a MoPubView inside that container, and starts the view's first load. It then positions the
 * container from the event's first argument. Each creation step is guarded by a null check, so
 * later events only reposition.
 */
package com.facebook.internal;

import android.widget.RelativeLayout;

import com.example.ad.R;
import com.mopub.mobileads.MoPubView;

final class BannerSetupTask implements Runnable {
    final MoPubBannerAd owner;
    final Object[] args;

    BannerSetupTask(MoPubBannerAd owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    public final void run() {
        try {
            if (owner.bannerLayout == null) {
                owner.bannerLayout = new RelativeLayout(owner.activity);
                // getDimension returns pixels as a float, and the int cast truncates, so 320.7
                // becomes 320.
                final float w = owner.activity.getResources().getDimension(R.dimen.banner_size_width);
                final float h = owner.activity.getResources().getDimension(R.dimen.banner_size_height);
                owner.bannerLayout.setLayoutParams(new RelativeLayout.LayoutParams((int) w, (int) h));
                owner.adLayout.addView(owner.bannerLayout);
            }

            if (owner.banner == null) {
                owner.banner = new MoPubView(owner.activity);
                owner.banner.setAdUnitId(owner.getBidData());

                owner.bannerLayout.addView(owner.banner);
                owner.banner.setBannerAdListener(new BannerListener(this));
                // Consent is updated before every load so each request reflects the current
                // policy.
                MoPubSdkManager.updateGdprConsent();
                owner.refreshCount = 0;
                owner.banner.loadAd();
                owner.loading = true;
            }

            // Missing or empty args fall back to "none"; a null first element becomes the string
            // "null".
            final String position = args != null && args.length > 0 ? String.valueOf(args[0]) : "none";
            AdConfig.setViewPosition(owner.bannerLayout, position);
        } catch (Exception ignored) { }
    }
}
