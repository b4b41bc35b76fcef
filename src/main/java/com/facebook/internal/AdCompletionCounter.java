/*
 * Counts adapter results for an AdQueue and calls AdQueue.sortAndGroup when the count
 * reaches expectedCount; opened and closed results count alike.
 */
package com.facebook.internal;

final class AdCompletionCounter implements AdLoadListener {
    final AdQueue owner;
    final int expectedCount;

    AdCompletionCounter(AdQueue owner, int expectedCount) {
        this.owner = owner;
        this.expectedCount = expectedCount;
    }

    @Override
    public final void onAdOpened(BaseAdAdapter adapter) {
        // The shared loadIndex is compared with ==, so the threshold fires only on the call that
        // makes the count equal expectedCount; nothing here resets it.
        this.owner.loadIndex++;
        if (this.owner.loadIndex == this.expectedCount) {
            AdQueue.sortAndGroup(this.owner);
        }

        // Clearing adapter.callback detaches this counter from the adapter once its result has
        // been counted.
        adapter.callback = null;
    }

    @Override
    public final void onAdClosed(BaseAdAdapter adapter) {
        this.owner.loadIndex++;
        if (this.owner.loadIndex == this.expectedCount) {
            AdQueue.sortAndGroup(this.owner);
        }

        adapter.callback = null;
    }
}
