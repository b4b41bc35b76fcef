/*
 * Sorts adapters by bid price, highest first; equal prices keep their order.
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
        return Double.compare(((BaseAdAdapter) obj2).getBidPrice(), ((BaseAdAdapter) obj1).getBidPrice());
    }
}
