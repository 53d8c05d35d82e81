/*
 * Implements PreferenceStore over Android SharedPreferences. Each getter reads one key with a
 * fallback, and putValue picks the typed editor method from the value's runtime class. Reads see a
 * write immediately, because apply updates memory before writing to disk in the background.
 */
package app.prefs.store;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesStore implements PreferenceStore {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String string = this.preferences.getString(key, defaultValue);
        // Falls back when the result is null, so callers always get a non-null String. A key
        // stored under another type makes SharedPreferences throw ClassCastException, here and in
        // the other getters.
        return string != null ? string : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getInt(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putValue(String key, Object value) {
        SharedPreferences.Editor edit;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only String, Long, Boolean and Integer are written; any other type, such as Float or
        // Double, returns early and nothing is stored. A value 5 goes through putInt and 5L
        // through putLong, so reading it back with the other getter fails.
        if (value instanceof String) {
            edit = this.preferences.edit().putString(key, (String) value);
        } else if (value instanceof Long) {
            edit = this.preferences.edit().putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            edit = this.preferences.edit().putBoolean(key, (Boolean) value);
        } else if (!(value instanceof Integer)) {
            return;
        } else {
            edit = this.preferences.edit().putInt(key, ((Number) value).intValue());
        }
        edit.apply();
    }
}
