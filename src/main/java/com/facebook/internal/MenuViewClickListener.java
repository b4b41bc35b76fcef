/*
 * Installed by bindAd as the menu view's click listener; its onClick body is empty, so a tap on
 * the menu view runs no code of its own here.
 */
package com.facebook.internal;

import android.view.View;

final class MenuViewClickListener implements View.OnClickListener {
    final MenuNativeAdController owner;

    MenuViewClickListener(MenuNativeAdController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
    }
}
