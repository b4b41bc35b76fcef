/*
 * Builds a static table that maps the three layout type constants to the values 1, 2 and 3.
 */
package com.facebook.internal;

/**
 * Switch map for AdLayoutType
 */
final class FormatSwitchMap
{
	// switch map for TYPE_FIRST, TYPE_SECOND, TYPE_THIRD
    static final int formatOrdinals[];

    static {
        // Each entry goes at index constant minus one. A missing constant leaves its slot at zero.
        formatOrdinals = new int[AdLayoutType.values().length];
        try {
            formatOrdinals[AdLayoutType.TYPE_FIRST - 1] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            formatOrdinals[AdLayoutType.TYPE_SECOND - 1] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            formatOrdinals[AdLayoutType.TYPE_THIRD - 1] = 3;
        } catch (NoSuchFieldError e) { }
    }
}
