/*
 * Defines three int layout constants, 1 to 3, and values() returns a copy so callers cannot change
 * the shared array.
 */
package com.facebook.internal;

public final class AdLayoutType {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    private static final int[] VALUES = new int[]{TYPE_FIRST, TYPE_SECOND, TYPE_THIRD};

    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    protected AdLayoutType() {
        super();
    }
}
