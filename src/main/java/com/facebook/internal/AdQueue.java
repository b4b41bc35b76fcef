/*
 * Orders a batch of pending adapters into load groups and starts loading them. start gives every
 * pending adapter a shared AdCompletionCounter and resets it. sortAndGroup then sorts the
 * adapters, groups the non-bid ones by getSubLoader, slots each bid adapter into a group by its
 * bid price, and loads the first group. clear ends a run, calls onClear on the groups after a
 * given index, and empties the group list.
 */
package com.facebook.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

final class AdQueue {

    /**
     * Passed to every AdLoadQueue this queue creates.
     */
    final SharedCache owner;

    /**
     * Ordered AdLoadQueue groups; loading always starts with the group at index 0.
     */
    ArrayList groups;

    /**
     * Set when start begins a run.
     */
    long startTime;

    /**
     * Prevents start from running again until clear resets it.
     */
    boolean running;

    /**
     * Adapters waiting for the next run; sortAndGroup empties this list.
     */
    ArrayList pendingAds;

    /**
     * Reset to 0 at each start.
     */
    int loadIndex;

    private AdQueue(SharedCache owner) {
        this.owner = owner;
        this.groups = new ArrayList();
        this.startTime = 0;
        this.running = false;
        pendingAds = new ArrayList(2);
        loadIndex = 0;
    }

    /**
     * 创建缓存队列
     */
    AdQueue(SharedCache owner, byte ignored) {
        this(owner);
    }

    /**
     * 启动缓存队列
     */
    public final void start() {
        // Does nothing while a run is active or when no adapters are pending.
        if (this.running)
            return;
        int size = this.pendingAds.size();
        if (size == 0)
            return;
        this.startTime = System.currentTimeMillis();
        this.running = true;
        this.loadIndex = 0;
        for (int i = 0; i < this.pendingAds.size(); i++) {
            BaseAdAdapter adapter = (BaseAdAdapter) pendingAds.get(i);
            // Every adapter gets its own counter, all sized to the batch. The callback is set
            // before reset, so the onAdClosed call inside reset already reaches the new counter.
            adapter.callback = new AdCompletionCounter(this, size);
            adapter.reset();
        }
    }

    /**
     * 添加到缓存队列
     */
    final void addToGroup(String key, BaseAdAdapter adapter, HashMap pool, int... index) {
        // Adapters with the same key share one group. A group is added to the list only once, at
        // the given index or at the end.
        AdLoadQueue queueingGroup = (AdLoadQueue) pool.get(key);
        if (queueingGroup == null) {
            queueingGroup = new AdLoadQueue(owner, new PageAdvanceListener(this));
            pool.put(key, queueingGroup);
        }
        queueingGroup.ads.add(adapter);
        if (!this.groups.contains(queueingGroup)) {
            if (index.length > 0) {
                this.groups.add(index[0], queueingGroup);
            } else
                this.groups.add(queueingGroup);
        }
    }

    /**
     * 清空缓存数据
     */
    public final void clear(int index) {
        // Groups after index get onClear. With three groups and index 0, groups 1 and 2 are
        // cleared; an index at or past the last group clears none, but the list is still emptied.
        if (index < this.groups.size() - 1) {
            for (int i = index + 1; i < this.groups.size(); i++) {
                for (int j = 0; j < ((AdLoadQueue) this.groups.get(i)).ads.size(); j++) {
                    ((BaseAdAdapter) ((AdLoadQueue) this.groups.get(i)).ads.get(j)).onClear();
                }
            }
        }
        this.groups.clear();
        this.running = false;
    }

    /**
     * 排序待加载广告并按广告标识分组，然后加载第一组。
     * 带有效bid数据的广告按bid单价插入到对应的分组中。
     */
    static void sortAndGroup(AdQueue queue) {
        // Order comes from BidPriceComparator, and the later bid placement relies on this order.
        if (queue.pendingAds.size() > 1) {
            Collections.sort(queue.pendingAds, new BidPriceComparator(queue));
        }
        HashMap pool = new HashMap(4);
        ArrayList bidAds = new ArrayList(2);
        for (int i = 0; i < queue.pendingAds.size(); i++) {
            BaseAdAdapter adapter = (BaseAdAdapter) queue.pendingAds.get(i);
            // An adapter with bidSet or JSON bid data goes into the bid list and is taken out of
            // the ordinary grouping.
            if (adapter.hasValidJson()) {
                bidAds.add(adapter);
            }
        }
        queue.pendingAds.removeAll(bidAds);
        // Ordinary adapters are grouped in sorted order, so the group order follows the first
        // adapter seen for each key.
        for (int i = 0; i < queue.pendingAds.size(); i++) {
            BaseAdAdapter adapter = (BaseAdAdapter) queue.pendingAds.get(i);
            queue.addToGroup(adapter.getSubLoader(), adapter, pool);
        }
        // A bid that is at least the first adapter's bid price gets its own group placed before
        // that adapter's group. Otherwise it joins the group of the adapter just before the first
        // one it beats, or the last adapter's group if it beats none. With prices 5, 3, 1: a bid
        // of 6 goes first, 4 joins the 5 group, and 0.5 joins the 1 group.
        for (int i = 0; i < bidAds.size(); i++) {
            BaseAdAdapter bidAdapter = (BaseAdAdapter) bidAds.get(i);
            if (queue.pendingAds.size() != 0) {
                for (int j = 0; j < queue.pendingAds.size(); j++) {
                    BaseAdAdapter adapter = (BaseAdAdapter) queue.pendingAds.get(j);
                    String key = adapter.getSubLoader();
                    if (j == 0 && bidAdapter.getBidPrice() >= adapter.getBidPrice()) {
                        String bidKey = bidAdapter.getSubLoader();
                        int[] index = new int[1];
                        AdLoadQueue group = (AdLoadQueue) pool.get(key);
                        index[0] = queue.groups.indexOf(group);
                        queue.addToGroup(bidKey, bidAdapter, pool, index);
                        break;
                    }
                    if (bidAdapter.getBidPrice() >= adapter.getBidPrice()) {
                        j--;
                        queue.addToGroup(((BaseAdAdapter) queue.pendingAds.get(j)).getSubLoader(),
                                bidAdapter, pool);
                        break;
                    }
                    if (j == queue.pendingAds.size() - 1) {
                        queue.addToGroup(((BaseAdAdapter) queue.pendingAds
                                .get(queue.pendingAds.size() - 1)).getSubLoader(), bidAdapter, pool);
                    }
                }
            } else {
                // With no ordinary adapters, each bid adapter is grouped by its own key.
                queue.addToGroup(bidAdapter.getSubLoader(), bidAdapter, pool);
            }
        }
        // Clears the pending list, so each batch is grouped only once. groups.get(0) needs at
        // least one adapter in the batch.
        pool.clear();
        bidAds.clear();
        queue.pendingAds.clear();
        AdLoadQueue.loadAll((AdLoadQueue) queue.groups.get(0), 0);
    }

}
