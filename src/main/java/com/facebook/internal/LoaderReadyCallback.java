/*
 * The native menu's LoaderListener: a load counts as adLoaded, and the first ad is bound at once
 * when no ad is shown yet; later ads wait for IntervalLoadTask. A failure counts as adLoadFailed.
 */
package com.facebook.internal;

final class LoaderReadyCallback implements LoaderListener {
    final MenuNativeAdController owner;

    LoaderReadyCallback(MenuNativeAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void onLoaded(MenuNativeAdLoader loader) {
        this.owner.adLoaded();
        if (this.owner.menuView == null) {
            MenuNativeAdController.bindAd(this.owner, loader);
        }
    }

    @Override
    public final void onFailed(MenuNativeAdLoader loader) {
        this.owner.adLoadFailed();
    }
}
