/*
 * Backs the settings screen by loading FaceAppSettings once from a ValueStore, rewriting that copy
 * and saving it on each change. It asks the view to show stored values or to report removed users.
 * Resetting runs the LKMS initializer synchronously before the view is notified.
 */
package com.dramevik.smartsdk.sample.commons.face.settings

import android.util.Log
import app.draribex.bootstrap.LkmsInitializer
import app.prefs.store.ValueStore
import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode
import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings
import kotlinx.coroutines.runBlocking

class SettingsPresenter constructor(
    private val view: SettingsView,
    private val appSettings: ValueStore<FaceAppSettings>,
    private val userManager: LkmsInitializer
) {
    private var settings = appSettings.load()
    /**
     * Option indices follow ChallengeMode declaration order, so index 0 is the first declared
     * mode. optionAt maps an index back by name, and an index outside that range throws.
     */
    val optionNames = ChallengeMode.values().map { it.name }

    private fun optionAt(index: Int): ChallengeMode = ChallengeMode.valueOf(optionNames[index])

    fun selectOption(index: Int) {
        // Only the mode changes; the other two values are passed through from the in-memory copy,
        // not reread from the store.
        settings = settings.copy(settings.showTutorial, optionAt(index), settings.timeout)
        appSettings.save(settings)
    }

    fun loadSettings() {
        Log.d(LOG_TAG, "Loading settings")
        // Reads the store afresh rather than showing the cached settings field.
        view.showSettings(appSettings.load())
    }

    fun resetAll() {
        removeUsers()
        view.onUsersRemoved()
    }

    fun setShowTutorial(showTutorial: Boolean) {
        settings = settings.copy(showTutorial, settings.mode, settings.timeout)
        appSettings.save(settings)
    }

    // Blocks the caller until the users are removed
    private fun removeUsers() {
        runBlocking {
            userManager.initialize()
        }
    }

    private companion object {
        const val LOG_TAG = "SettingsPresenter"
    }
}
