/*
 * Holds a batch of BaseAdAdapter instances that are loaded together as one load group. Each
 * adapter gets a CacheCallbackImpl that knows the batch size. clear detaches those trackers and
 * empties the list.
 */
package com.facebook.internal;

import java.util.ArrayList;

final class AdLoadQueue {
    ArrayList ads;
    int attempts;
    final IntEventListener listener;

    final SharedCache slot;

    AdLoadQueue(SharedCache cache, IntEventListener eventListener) {
        this.slot = cache;
        this.ads = new ArrayList(2);
        this.listener = eventListener;
    }

    public final void clear() {
        for (int i = 0; i < this.ads.size(); ++i) {
            BaseAdAdapter adapter = (BaseAdAdapter) this.ads.get(i);
            if (adapter != null) {
                adapter.tracker = null;
            }
        }
        this.ads.clear();
    }

    // Gives every queued adapter a tracker and runs a task for it on the UI thread;
    // a null entry clears the whole queue instead.
    static void loadAll(AdLoadQueue queue, int groupIndex) {
        // Size is read once, so every tracker sees the same total; for example, 3 adapters each
        // get size 3.
        int size = queue.ads.size();
        for (int i = 0; i < queue.ads.size(); i++) {
            BaseAdAdapter adapter = (BaseAdAdapter) queue.ads.get(i);
            if (adapter == null) {
                // Trackers already given to earlier entries are detached along with the list.
                queue.clear();
                return;
            }
            adapter.tracker = new CacheCallbackImpl(queue, groupIndex, adapter, size);
            adapter.runOnUiThread(new AdLoadRunnable(queue, adapter));
        }
    }
}
