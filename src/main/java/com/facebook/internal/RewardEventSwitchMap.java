package com.facebook.internal;

/**
 * Switch map for RewardEvent
 */
final class RewardEventSwitchMap
{
	// switch map for TYPE_FIRST, TYPE_SECOND, TYPE_THIRD
    static final int formatOrdinals[];

    static {
        formatOrdinals = new int[RewardEvent.values().length];
        try {
            formatOrdinals[RewardEvent.TYPE_FIRST - 1] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            formatOrdinals[RewardEvent.TYPE_SECOND - 1] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            formatOrdinals[RewardEvent.TYPE_THIRD - 1] = 3;
        } catch (NoSuchFieldError e) { }
    }
}
