/*
 * A private SharedPreferences file by name: typed reads, chained puts, and apply to store them.
 */
package com.sequence.illegal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both get overloads read straight from the file, so they see only values that apply has already
 * stored.
 */
public final class SharedPreferencesUtils {
    private final SharedPreferences preferences;
    /**
     * One editor is made in the constructor and shared by every put, so staged values pile up in
     * it until apply stores them all together.
     */
    private final SharedPreferences.Editor editor;

    public SharedPreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Returns this so puts chain, for example put("a", 1).put("b", true).apply().
     */
    public SharedPreferencesUtils put(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public SharedPreferencesUtils put(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public SharedPreferencesUtils put(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
