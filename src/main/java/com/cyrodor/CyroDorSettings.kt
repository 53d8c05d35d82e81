package com.cyrodor

import app.prefs.store.ValueStore
import com.cyrodor.settings.model.FingerAppSettings
import com.facebook.react.bridge.Promise

/**
 * State shared between the React Native module and the capture screens: the promise of the last
 * startScan call and the finger settings store. Both are set by CyroDorModule before use.
 */
internal object CyroDorSettings {
  lateinit var wrapperCallbackPromise: Promise
  lateinit var wrapperSettingsStorage: ValueStore<FingerAppSettings>
}
