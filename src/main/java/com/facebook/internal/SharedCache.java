/*
 * Creates one SharedCache and a four-slot static HashMap on the first getInstance call; cache
 * stays null until then, and later calls return the same instance.
 */
package com.facebook.internal;

import java.util.HashMap;

final class SharedCache {
    static volatile SharedCache instance;
    static HashMap cache;

    public static SharedCache getInstance() {
        if (instance == null) {
            instance = new SharedCache();
            cache = new HashMap(4);
        }
        return instance;
    }

    private SharedCache() {}
}
