/*
 * Sorts adapters by bid price, highest first. It never returns 0, so two equal prices put the
 * first argument after the second.
 */
package com.facebook.internal;

import java.util.Comparator;

final class BidPriceComparator implements Comparator {
    final AdQueue owner;

    BidPriceComparator(AdQueue queue) {
        this.owner = queue;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return ((BaseAdAdapter) obj1).getBidPrice() > ((BaseAdAdapter) obj2).getBidPrice() ? -1 : 1;
    }
}
