/*
 * A lifecycle callback tied to one queued ad load. When the load opens, it reports key as changed
 * and resets the queue. When it closes, it counts as a failed attempt.
 */
package com.facebook.internal;

final class CacheCallbackImpl implements LifecycleListener {
    final AdLoadQueue cache;
    final int key;
    final BaseAdAdapter holder;
    final int maxCount;

    CacheCallbackImpl(AdLoadQueue cache, int key, BaseAdAdapter holder, int maxCount) {
        this.cache = cache;
        this.key = key;
        this.holder = holder;
        this.maxCount = maxCount;
    }

    @Override
    public final void onOpened() {
        this.cache.listener.onStatusChanged(this.key);
        this.cache.clear();
        // Dropping the tracker detaches this adapter from its callback on both the success path
        // and the failure path.
        this.holder.tracker = null;
    }

    @Override
    public final void onClosed() {
        // With maxCount 3, the third onClosed raises attempts to 3 and fires onErrorCode exactly
        // once. Later calls pass 3 and do not fire it again.
        this.cache.attempts = this.cache.attempts + 1;
        // report once every queued attempt has ended this way
        if (this.cache.attempts == this.maxCount) {
            this.cache.listener.onErrorCode(this.key);
        }
        this.holder.tracker = null;
    }
}
