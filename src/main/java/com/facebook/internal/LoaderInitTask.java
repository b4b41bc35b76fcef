/*
 * Creates the native menu's two loaders on the UI thread and starts the first load; a task posted
 * again after they exist does nothing.
 */
package com.facebook.internal;

final class LoaderInitTask implements Runnable {
    final MenuNativeAdController owner;

    LoaderInitTask(MenuNativeAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        if (this.owner.currentAd == null) {
            this.owner.currentAd = new MenuNativeAdLoader(this.owner, this.owner.loaderListener);
            this.owner.nextAd = new MenuNativeAdLoader(this.owner, this.owner.loaderListener);
            this.owner.currentAd.loadAd(true);
        }
    }
}
