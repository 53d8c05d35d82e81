/*
 * Persists FingerAppSettings as four separate preference entries: the capture settings as a Gson
 * JSON string, and liveness, timeout and skip-tutorial as primitives. load rebuilds the object
 * field by field and falls back to a per-key default when a key was never written. A fresh install
 * therefore gets liveness on, a timeout of 10, the tutorial not skipped and default capture
 * settings. Companion.create wraps a private SharedPreferences file in a SharedPreferencesStore.
 */
package com.cyrodor.settings.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.store.PreferenceStore;
import app.prefs.store.SharedPreferencesStore;
import app.prefs.store.ValueStore;

import com.google.gson.Gson;
import com.cyrodor.capture.CaptureFingerSettings;
import com.cyrodor.settings.model.FingerAppSettings;

public final class FingerAppSettingsStorage implements ValueStore<FingerAppSettings> {

  /**
   * Name of the preferences file. Changing it makes load read a different, empty file, so earlier
   * saved settings are no longer found.
   */
  private static final String SETTINGS_NAME = "FingerAppSettings";

  private static final CaptureFingerSettings DEFAULT_FINGER_CAPTURE = new CaptureFingerSettings();
  private static final boolean DEFAULT_LIVENESS = true;
  private static final long DEFAULT_TIMEOUT = 10L;
  private static final boolean DEFAULT_SKIP_TUTORIAL = false;

  /**
   * These keys identify each stored value. Renaming one makes load fall back to its default on
   * existing installs.
   */
  private static final String KEY_FINGER_CAPTURE = "preference_finger_capture";
  private static final String KEY_LIVENESS = "preferences_liveness";
  private static final String KEY_TIMEOUT = "preferences_timeout";
  private static final String KEY_SKIP_TUTORIAL = "preferences_skip_tutorial";

  public static final Companion Companion = new Companion();

  private final PreferenceStore keyValueStorage;

  public FingerAppSettingsStorage(PreferenceStore keyValueStorage) {
    this.keyValueStorage = keyValueStorage;
  }

  @Override
  public void save(FingerAppSettings settings) {
    keyValueStorage.putValue(KEY_FINGER_CAPTURE, toJson(settings.getCaptureFingerSettings()));
    keyValueStorage.putValue(KEY_LIVENESS, settings.getLiveness());
    keyValueStorage.putValue(KEY_TIMEOUT, settings.getTimeout());
    keyValueStorage.putValue(KEY_SKIP_TUTORIAL, settings.getSkipTutorial());
  }

  @Override
  public FingerAppSettings load() {
    return new FingerAppSettings(
      readCaptureFingerSettings(),
      readLivenessValue(),
      readTimeoutValue(),
      readSkipTutorialValue()
    );
  }

  private CaptureFingerSettings readCaptureFingerSettings() {
    return fromJsonToCaptureFingerSettings(getCaptureSettingsFromStorage());
  }

  /**
   * A new Gson is created per call. Its output mirrors the fields of CaptureFingerSettings, so
   * adding or renaming fields changes the stored JSON.
   */
  private String toJson(CaptureFingerSettings settings) {
    return new Gson()
      .toJson(settings);
  }

  private CaptureFingerSettings fromJsonToCaptureFingerSettings(String json) {
    return new Gson()
      .fromJson(json, CaptureFingerSettings.class);
  }

  /**
   * The default is serialized to JSON so that the missing-key path goes through the same Gson
   * parse as a stored value.
   */
  private String getCaptureSettingsFromStorage() {
    return keyValueStorage.getString(
      KEY_FINGER_CAPTURE,
      toJson(DEFAULT_FINGER_CAPTURE)
    );
  }

  private boolean readLivenessValue() {
    return keyValueStorage.getBoolean(KEY_LIVENESS, DEFAULT_LIVENESS);
  }

  private long readTimeoutValue() {
    return keyValueStorage.getLong(KEY_TIMEOUT, DEFAULT_TIMEOUT);
  }

  private boolean readSkipTutorialValue() {
    return keyValueStorage.getBoolean(KEY_SKIP_TUTORIAL, DEFAULT_SKIP_TUTORIAL);
  }


  public static final class Companion {

    private Companion() {}

    public final FingerAppSettingsStorage create(Context ctx) {
      // MODE_PRIVATE limits the file to this app.
      SharedPreferences sharedPreferences = ctx.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
      return new FingerAppSettingsStorage(
        new SharedPreferencesStore(sharedPreferences)
      );
    }
  }
}
