/*
 * Wraps a MoPub banner as an ad adapter. Attaching starts the shared SDK once, and each event
 * posts a UI-thread task that builds the banner container and view on first use and then positions
 * the container. The periodic tick decides whether to post a reload. Package-level tasks and
 * listeners read and write banner, bannerLayout and refreshCount directly, so those fields stay
 * package-private.
 */
package com.facebook.internal;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

public final class MoPubBannerAd extends BaseAdAdapter {
    MoPubView banner;
    /**
     * Counts ticks while the load state is not "true"; every path that starts a load resets it to
     * zero.
     */
    int refreshCount = 0;
    RelativeLayout bannerLayout;

    public MoPubBannerAd(@NonNull AdNetworkConfig config, String placementId) {
        super(config, placementId);
    }

    @Override
    public final void attach(Activity activity, RelativeLayout layout) {
        super.attach(activity, layout);
        MoPubSdkManager.init(activity, getBidData());
    }

    @Override
    public final String getLoadState() {
        return loadState;
    }

    @Override
    public final void onEvent(Object[] args) {
        super.onEvent(args);
        this.runOnUiThread(new BannerSetupTask(this, args));
    }

    @Override
    public final void onTick() {
        // No banner exists until BannerSetupTask has run, and a load already in flight must not be
        // restarted.
        if (banner == null) {
            return;
        }
        if (loading) {
            return;
        }
        // A loaded banner reloads once more than getTimeout() ms have passed since loadTime;
        // otherwise every bannerRefreshTime-th tick reloads. For example, with a value of 3 the
        // counter goes 1, 2, 3, and the third tick resets it to 0 and reloads.
        final boolean reload;
        if ("true".equals(loadState)) {
            final long now = System.currentTimeMillis();
            if (now - loadTime > getTimeout()) {
                loadTime = now;
                reload = true;
            } else {
                reload = false;
            }
        } else {
            refreshCount++;
            if (refreshCount >= AdConfig.bannerRefreshTime) {
                refreshCount = 0;
                reload = true;
            } else {
                reload = false;
            }
        }

        if (reload) {
            this.runOnUiThread(new BannerLoadTask(this));
        }
    }

    @Override
    public final void onRefresh() {
        // Only hides the container; the banner view and its loaded ad stay in place.
        this.runOnUiThread(new MoPubBannerHideTask(this));
    }

    @Override
    public final void onDestroy() {
        // Destroy errors are swallowed so the base cleanup in super.onDestroy always runs.
        try {
            if (banner != null) {
                banner.destroy();
                banner = null;
            }
        } catch (Exception ignored) { }
        super.onDestroy();
    }
}
