package com.dramevik.smartsdk.sample.commons.face.example

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.face.ext.BaseFaceApplication
import app.face.ext.Disableable
import app.face.flow.FlowController
import app.face.settings.SettingsController
import app.face.settings.SettingsControllerProvider
import app.navigation.NavigationListener
import com.cyrodor.R
import com.dramevik.smartsdk.sample.commons.face.challenge.user.BaseUserRegistrationFragment
import com.dramevik.smartsdk.sample.commons.face.challenge.user.UserChallengeListener
import com.dramevik.smartsdk.sample.commons.face.result.view.BaseResultFailureFragment
import com.dramevik.smartsdk.sample.commons.face.settings.AbstractSettings
import com.dramevik.smartsdk.sample.commons.face.settings.data.SettingsStorage
import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode

/**
 * Example face app for the tests: the application and host activity the face screens ask for,
 * and the subclasses of the abstract screens. Each part notes in [calls] what the screens called.
 */
class FaceExampleApp : BaseFaceApplication() {
    val calls = mutableListOf<String>()

    private val controller = object : SettingsController {
        override fun reset() { calls += "reset" }
        override fun apply(mode: ChallengeMode) { calls += "apply $mode" }
    }

    override fun getSettingsStorage(): SettingsStorage = SettingsStorage.FACTORY.create(this)
    override fun navigator(): SettingsStorage = getSettingsStorage()
    override fun dependencyProvider() = SettingsControllerProvider { controller }
    override fun settingsController() = SettingsControllerProvider { controller }
}

val Fragment.calls get() = (requireActivity().application as FaceExampleApp).calls

class FaceExampleActivity : AppCompatActivity(), Disableable {
    var disabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.CyroDorTheme)
        super.onCreate(savedInstanceState)
    }

    override fun disable() { disabled = true }

    fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
    }
}

class ExampleSettingsFragment : AbstractSettings() {
    override fun shouldShowRemoveUsers() = true
}

class ExampleResultFailureFragment : BaseResultFailureFragment() {
    override fun createPresenter() = object : FlowController {
        override fun start() { calls += "start" }
        override fun stop() { calls += "stop" }
        override fun onResume() { calls += "resume" }
    }
}

class ExampleUserRegistrationFragment : BaseUserRegistrationFragment() {
    override fun createPresenter() = UserChallengeListener { calls += "continue" }
}

class ExampleNavigation(private val calls: MutableList<String>) : NavigationListener {
    override fun show() { calls += "show" }
    override fun hide() { calls += "hide" }
}
