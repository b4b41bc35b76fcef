/*
 * Toggles the native ad's media panel when the top mask is tapped. The down arrow's visibility
 * serves as the expanded flag: visible means expanded, so a tap collapses; otherwise it expands.
 */
package com.facebook.internal;

import android.view.View;

import com.example.ad.R;

final class AdToggleClickListener implements View.OnClickListener {
    final NativeNetworkListener owner;

    AdToggleClickListener(NativeNetworkListener o) {
        this.owner = o;
    }

    @Override
    public final void onClick(View v) {
        final View down = owner.owner.adView.findViewById(R.id.arrow_down);
        if (down.getVisibility() == View.VISIBLE) {
            owner.owner.hideMediaPanel();
        } else {
            owner.owner.showMediaPanel();
        }
    }
}
