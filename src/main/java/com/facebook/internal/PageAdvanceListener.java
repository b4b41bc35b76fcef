/*
 * Listens to the load groups of one AdQueue run, each reported by its index. A group that loads
 * an adapter ends the run; a group whose adapters all failed hands over to the next group, and
 * after the last group the run ends.
 */
package com.facebook.internal;

final class PageAdvanceListener implements IntEventListener {
    final AdQueue owner;

    PageAdvanceListener(AdQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void onGroupLoaded(int index) {
        this.owner.clear(index);
    }

    @Override
    public final void onGroupFailed(int index) {
        if (index + 1 < this.owner.groups.size()) {
            AdLoadQueue.loadAll((AdLoadQueue) this.owner.groups.get(index + 1), index + 1);
        } else {
            this.owner.clear(index);
        }
    }
}
