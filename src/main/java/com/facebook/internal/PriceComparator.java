/*
 * Orders adapters by getPrice from highest to lowest, so a sort with it puts the highest-priced
 * adapter first; Double.compare gives NaN and -0.0 a consistent place.
 */
package com.facebook.internal;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    public PriceComparator(AdDisplayStack adStack) {
        super();
        this.adStack = adStack;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        BaseAdAdapter left = (BaseAdAdapter) first;
        BaseAdAdapter right = (BaseAdAdapter) second;
        return Double.compare(right.getPrice(), left.getPrice());
    }

    final AdDisplayStack adStack;
}
