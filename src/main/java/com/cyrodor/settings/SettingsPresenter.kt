/*
 * Keeps one FingerAppSettings loaded from storage when the presenter is built. onViewCreated shows
 * it on the view, and each update copies one field and saves the whole object.
 */
package com.cyrodor.settings

import com.cyrodor.CyroDorSettings
import com.cyrodor.settings.model.FingerAppSettings

internal class SettingsPresenter(
  private val view: Settings,
  private val stringArray: Array<String>
) {

  private var fingerAppSettings: FingerAppSettings =
      CyroDorSettings.wrapperSettingsStorage.load()

  fun livenessUpdated(liveness: Boolean) {
    fingerAppSettings = fingerAppSettings.copy(liveness = liveness)
    CyroDorSettings.wrapperSettingsStorage.save(fingerAppSettings)
  }

  fun onViewCreated() {
    view.setFingerLiveness(fingerAppSettings.liveness)
    view.setSkipTutorial(fingerAppSettings.skipTutorial)
    // indexOf gives -1 when the stored timeout, say 30, has no matching entry in stringArray.
    view.setTimeOutId(stringArray.indexOf(fingerAppSettings.timeout.toString()))
  }

  fun skipTutorialUpdated(skipTutorial: Boolean){
    fingerAppSettings = fingerAppSettings.copy(skipTutorial = skipTutorial)
    CyroDorSettings.wrapperSettingsStorage.save(fingerAppSettings)
  }

  fun timeoutUpdated(index: Int) {
    // A bad index or a non-numeric entry throws before anything is saved.
    val timeOut = stringArray[index].toLong()
    fingerAppSettings = fingerAppSettings.copy(timeout = timeOut)
    CyroDorSettings.wrapperSettingsStorage.save(fingerAppSettings)
  }
}
