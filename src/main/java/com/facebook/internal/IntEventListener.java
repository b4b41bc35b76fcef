/*
 * Callback interface that reports, by the group's index, that an ad of a load group loaded or
 * that every ad of the group failed to load.
 */
package com.facebook.internal;

public interface IntEventListener {
    void onGroupLoaded(final int groupIndex);
    void onGroupFailed(final int groupIndex);
}
