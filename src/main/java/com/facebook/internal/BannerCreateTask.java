/*
 * Builds the banner AdView the first time an event arrives, and repositions it on every event. The
 * view's size is picked from the screen size in dp, its ad unit comes from getBidData, and
 * AdMobBannerListener reports the outcome back to the adapter. A failure during creation destroys
 * the partial view so the next event can try again.
 */
package com.facebook.internal;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class BannerCreateTask implements Runnable {
    final BannerAdAdapter owner;
    final Object[] args;

    BannerCreateTask(BannerAdAdapter owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    /**
     * 显示广告。
     */
    @Override
    public final void run() {
        try {
            if (owner.adView == null) {
                // Pixels are divided by density. A 1080x1920 screen at 3.0 gives 360x640,
                // and since min(360, 640) is not above 468, the standard BANNER size is used.
                Display display = owner.activity.getWindowManager()
                        .getDefaultDisplay();
                DisplayMetrics outMetrics = owner.activity.getResources()
                        .getDisplayMetrics();
                // 屏幕宽度（dp）
                int widthDp = (int) (display.getWidth()
                        / outMetrics.density);
                // 屏幕高度（dp）
                int heightDp = (int) (display.getHeight()
                        / outMetrics.density);
                owner.adView = new AdView(owner.activity);
                if (Math.min(widthDp, heightDp) > 468)
                    owner.adView.setAdSize(AdSize.FULL_BANNER);
                else
                    owner.adView.setAdSize(AdSize.BANNER);
                // The bid data string is used directly as the ad unit id.
                owner.adView.setAdUnitId(owner.getBidData());
                owner.adLayout.addView(owner.adView);
                // The listener keeps this task and reaches the adapter through owner.owner.
                owner.adView.setAdListener(new AdMobBannerListener(this));
                owner.retryCount = 0;
                owner.adView
                        .loadAd(AdRequestHelper.createRequestBuilder().build());
                // Set after the request so onTick skips the banner until a listener callback
                // clears it.
                owner.loading = true;
            }
            // Uses args[0] as text, or "none" when there are no args. This runs on every event,
            // including when the view already exists.
            String viewPosition = (args != null && args.length > 0)
                    ? String.valueOf(args[0])
                    : "none";
            AdConfig.setViewPosition(owner.adView, viewPosition);
        } catch (Exception e) {
            // 如果创建失败，销毁Banner实例，等待下次再创建。
            try {
                // adView may be null here; the inner catch absorbs that, and the null assignment
                // lets the next event recreate the view.
                owner.adView.destroy();
            } catch (Exception ignored) {
                // ignored.
            }
            owner.adView = null;
        }
    }
}
