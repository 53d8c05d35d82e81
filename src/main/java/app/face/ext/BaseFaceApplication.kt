package app.face.ext

import android.app.Application
import app.face.settings.SettingsControllerProvider
import com.dramevik.smartsdk.sample.commons.face.settings.data.SettingsStorage

/**
 * The application of a face app built on the face screens (reached through
 * Fragment.faceApplication): it hands the screens the settings store and the controllers the app
 * navigates with.
 */
abstract class BaseFaceApplication : Application() {

    /** The face settings the settings screen edits. */
    abstract fun getSettingsStorage(): SettingsStorage

    /** The settings the introduction reads the challenge mode from. */
    abstract fun navigator(): SettingsStorage

    /** The controller the introduction applies the challenge mode to. */
    abstract fun dependencyProvider(): SettingsControllerProvider

    /** The controller the video tutorial resets on quit. */
    abstract fun settingsController(): SettingsControllerProvider
}
