/*
 * Keyed reads of typed values with caller defaults, plus one untyped write.
 */
package app.prefs.store;

public interface PreferenceStore {

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putValue(String key, Object value);
}
