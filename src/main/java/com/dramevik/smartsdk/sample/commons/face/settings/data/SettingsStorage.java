/*
 * Persists FaceAppSettings as three key-value entries in a PreferenceStore and rebuilds them on
 * load, using defaults for missing keys. FACTORY binds a storage to the app's private
 * shared-preferences file, after which load and save can be called in any order.
 */
package com.dramevik.smartsdk.sample.commons.face.settings.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.prefs.store.PreferenceStore;
import app.prefs.store.SharedPreferencesStore;
import app.prefs.store.ValueStore;

import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode;
import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStorage implements ValueStore<FaceAppSettings> {
    private final PreferenceStore keyValueStorage;

    public SettingsStorage(PreferenceStore keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");

        this.keyValueStorage = keyValueStorage;
    }

    /**
     * Defaults apply per missing key: tutorial shown, PASSIVE mode and a timeout of 60, so a fresh
     * install loads FaceAppSettings(showTutorial=true, mode=PASSIVE, timeout=60).
     */
    @Override
    public FaceAppSettings load() {
        Log.d(TAG, "Loading settings");
        return new FaceAppSettings(loadShowTutorial(), loadMode(), loadTimeout());
    }

    @Override
    public void save(FaceAppSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Log.d(TAG, "Saving settings: " + settings);

        keyValueStorage.putValue(KEY_SHOW_TUTORIAL, settings.getShowTutorial());
        keyValueStorage.putValue(KEY_TIMEOUT, settings.getTimeout());
        // Storing the name rather than the ordinal keeps saved values readable if the constants
        // are reordered.
        keyValueStorage.putValue(KEY_MODE, settings.getMode().name());
    }

    private int loadTimeout() {
        return this.keyValueStorage.getInt(KEY_TIMEOUT, 60);
    }

    private boolean loadShowTutorial() {
        return this.keyValueStorage.getBoolean(KEY_SHOW_TUTORIAL, true);
    }

    private ChallengeMode loadMode() {
        String value = keyValueStorage.getString(KEY_MODE, DEFAULT_MODE.name());
        // valueOf throws IllegalArgumentException when the stored name matches no constant, for
        // example after a constant is renamed.
        return ChallengeMode.valueOf(value);
    }

    public static final class Factory {

        public final SettingsStorage create(Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            // All settings live in the FaceAppSettings preferences file.
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(KEY_PREFERENCES_NAME, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "ctx.getSharedPreferences\u2026ME, Context.MODE_PRIVATE)");
            return new SettingsStorage(new SharedPreferencesStore(sharedPreferences));
        }

        private Factory() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one and
         * is what FACTORY uses.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
    /**
     * Factory holds no state, so this one shared instance serves every caller.
     */
    public static final SettingsStorage.Factory FACTORY = new SettingsStorage.Factory(null);
    private static final String TAG = "FaceAppSettingsStorage";
    private static final String KEY_PREFERENCES_NAME = "FaceAppSettings";
    private static final String KEY_SHOW_TUTORIAL = "preferences_show_tutorial";
    private static final String KEY_MODE = "preferences_mode";
    private static final String KEY_TIMEOUT = "preferences_timeout";
    private static final ChallengeMode DEFAULT_MODE = ChallengeMode.PASSIVE;
}
