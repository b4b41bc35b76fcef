/*
 * Per-tick task registered by AdManager.start that keeps the requested banner and native ads
 * refreshed, advances the config tick counter and saves preferences from time to time.
 */
package com.facebook.internal;

final class AdTickTask extends Tickable {

    @Override
    public final void onTick() {

        if (AdManager.adConfig != null) {
            // Banner and native share the banner cooldown. With a cooldown of 30, each is picked
            // again every 30th tick, and on every tick while none is current.
            int bannerRequestCooldown = AdConfigManager.getBannerTimeCooldown();
            if (AdManager.bannerRequested) {
                if (AdManager.currentBanner == null) {
                    AdManager.refreshBanner();
                }
                if (++AdManager.bannerRequestCount >= bannerRequestCooldown) {
                    AdManager.bannerRequestCount = 0;
                    AdManager.refreshBanner();
                }
            }
            if (AdManager.nativeRequested) {
                if (AdManager.currentNative == null) {
                    AdManager.refreshNative();
                }
                if (++AdManager.nativeRequestCount >= bannerRequestCooldown) {
                    AdManager.nativeRequestCount = 0;
                    AdManager.refreshNative();
                }
            }
        }

        // The guard stops the counter at Integer.MAX_VALUE. Once the counter reaches
        // config001Value, playerTag becomes true and stays true; DelayedLoadTask uses it to choose
        // eligible entries.
        if (AdConfig.totalTicks < Integer.MAX_VALUE) {
            AdConfig.totalTicks++;
            if (!AdConfig.playerTag && AdConfig.totalTicks >= AdConfig.config001Value) {
                AdConfig.playerTag = true;
            }

            ++AdManager.ticksSinceSave;
            // Saves every 31 ticks; saving also stops once the counter above is at its maximum.
            if (AdManager.ticksSinceSave > 30) {
                AdManager.ticksSinceSave = 0;
                AdConfig.savePreferences(AdManager.activity);
            }
        }
    }
}
