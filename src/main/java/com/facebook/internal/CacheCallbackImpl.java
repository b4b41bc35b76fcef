/*
 * A lifecycle callback tied to one adapter of a load group. When the adapter loads, it reports the
 * group's index as loaded and resets the queue. When the load fails, it counts as a failed attempt.
 */
package com.facebook.internal;

final class CacheCallbackImpl implements LifecycleListener {
    final AdLoadQueue queue;
    final int groupIndex;
    final BaseAdAdapter adapter;
    final int maxCount;

    CacheCallbackImpl(AdLoadQueue queue, int groupIndex, BaseAdAdapter adapter, int maxCount) {
        this.queue = queue;
        this.groupIndex = groupIndex;
        this.adapter = adapter;
        this.maxCount = maxCount;
    }

    @Override
    public final void onLoaded() {
        this.queue.listener.onGroupLoaded(this.groupIndex);
        this.queue.clear();
        // Dropping the tracker detaches this adapter from its callback on both the success path
        // and the failure path.
        this.adapter.tracker = null;
    }

    @Override
    public final void onLoadFailed() {
        // With maxCount 3, the third onLoadFailed raises attempts to 3 and fires onGroupFailed
        // exactly once. Later calls pass 3 and do not fire it again.
        this.queue.attempts = this.queue.attempts + 1;
        // report once every queued attempt has ended this way
        if (this.queue.attempts == this.maxCount) {
            this.queue.listener.onGroupFailed(this.groupIndex);
        }
        this.adapter.tracker = null;
    }
}
