/*
 * Keeps one stack of adapter and argument pairs for each of banner, native, native_menu and
 * ingame, so the adapter pushed last is on top. Pushing refreshes the previous top and fires
 * onEvent on the new adapter; popping refreshes the removed top and replays onEvent on the adapter
 * beneath with its original args. Any other placement name is ignored, and placementChannels maps
 * a placement to its channel adapters.
 */
package com.facebook.internal;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdDisplayStack {
    public HashMap<String, HashMap<String, BaseAdAdapter>> placementChannels;
    public ArrayList bannerStack;
    public ArrayList nativeStack;
    public ArrayList nativeMenuStack;
    public ArrayList ingameStack;

    public AdDisplayStack() {
        super();
        this.placementChannels = new HashMap<>(8);
        this.bannerStack = new ArrayList();
        this.nativeStack = new ArrayList();
        this.nativeMenuStack = new ArrayList();
        this.ingameStack = new ArrayList();
    }

    /**
     * A null adapter or a placement outside the four stacked ones, such as interstitial, does
     * nothing.
     */
    public final void pushAd(String placement, BaseAdAdapter adapter, Object[] args) {
        if (adapter == null) {
            return;
        }

        ArrayList target;
        if ("banner".equals(placement)) {
            target = this.bannerStack;
        } else if ("native".equals(placement)) {
            target = this.nativeStack;
        } else if ("native_menu".equals(placement)) {
            target = this.nativeMenuStack;
        } else if (!"ingame".equals(placement)) {
            return;
        } else {
            target = this.ingameStack;
        }

        // The current top is refreshed before the new adapter is pushed and shown.
        if (target.size() > 0) {
            ((CallArgs) target.get(target.size() - 1)).target.onRefresh();
        }

        target.add(new CallArgs(adapter, args));
        adapter.onEvent(args);
    }

    public final void popAd(String placement) {
        ArrayList target;
        if ("banner".equals(placement)) {
            target = this.bannerStack;
        } else if ("native".equals(placement)) {
            target = this.nativeStack;
        } else if ("native_menu".equals(placement)) {
            target = this.nativeMenuStack;
        } else if (!"ingame".equals(placement)) {
            return;
        } else {
            target = this.ingameStack;
        }

        int size = target.size();
        if (size <= 0) {
            return;
        }

        // The removed entry is refreshed first, then the new top is shown again with the args it
        // was pushed with.
        CallArgs current = (CallArgs) target.get(size - 1);
        if (current.target != null) {
            current.target.onRefresh();
        }

        target.remove(size - 1);
        size = target.size();
        if (size <= 0) {
            return;
        }

        CallArgs prev = (CallArgs) target.get(size - 1);
        if (prev.target != null) {
            prev.target.onEvent(prev.args);
        }
    }

    /**
     * A missing placement yields a new empty map that is not stored, so entries put into it are
     * lost.
     */
    public final HashMap<String, BaseAdAdapter> getChannelMap(String placement) {
        HashMap<String, BaseAdAdapter> channelMap = placementChannels.get(placement);
        return channelMap == null ? new HashMap<>() : channelMap;
    }
}
