/*
 * Runs on the UI thread for each onEvent. With no NativeAd yet it only starts a fallback bid.
 * Otherwise it parses the first argument as a JSON layout and sizes and places each held view
 * through applyJsonLayout. It then reports the held bid as won and counts one showing.
 */
package com.facebook.internal;

import android.view.View;

import org.json.JSONObject;

final class NativeRenderRunnable implements Runnable {
    final NativeAdController owner;
    final Object[] args;

    NativeRenderRunnable(NativeAdController owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        if (this.owner.nativeAd == null) {
            this.owner.loadNativeAd(true);
            return;
        }
        // Without arguments the text stays "none", which is not a JSON object, so the catch below
        // hides the ad.
        String layout = "none";
        if (this.args != null && this.args.length > 0) {
            layout = String.valueOf(this.args[0]);
        }

        NativeViewHolder holder = this.owner.holder;
        try {
            JSONObject json = new JSONObject(layout);
            NativeViewHolder.applyJsonLayout("view", json, holder.container);
            NativeViewHolder.applyJsonLayout("icon", json, holder.icon);
            NativeViewHolder.applyJsonLayout("title", json, holder.title);
            NativeViewHolder.applyJsonLayout("body", json, holder.body);
            NativeViewHolder.applyJsonLayout("media", json, holder.mediaContainer);
            NativeViewHolder.applyJsonLayout("button", json, holder.button);
            NativeViewHolder.applyJsonLayout("action", json, holder.callButton);
            // Caps the title at one line and the body at two, whatever box the JSON gives them.
            if (holder.title != null) {
                holder.title.setLines(1);
            }

            if (holder.body != null) {
                holder.body.setMaxLines(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            NativeViewHolder.setViewVisibility(holder.container, View.GONE);
        }

        // The win is reported at most once per bid; shownCount rises even when the layout failed,
        // which moves NativeRotateRunnable toward a new bid.
        if (this.owner.bidResponse != null) {
            this.owner.bidResponse.notifyWin();
            this.owner.bidResponse = null;
        }

        ++this.owner.shownCount;
    }
}
