package com.dramevik.smartsdk.sample.commons.face.example

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import android.Manifest
import android.content.pm.PackageManager
import app.draribex.bootstrap.LkmsBootstrapFactory
import app.draribex.ui.DialogPresenter
import app.face.camera.CameraPermissionProvider
import app.license.error.LicenseException
import app.license.service.LkmsRefresher
import app.navigation.NavigationHandler
import app.navigation.SplashPresenter
import app.permission.PermissionGate
import app.user.data.StoredRows
import com.cyrodor.R
import com.dramevik.smartsdk.sample.commons.face.introduction.ChallengeIntroductionFragment
import com.dramevik.smartsdk.sample.commons.face.settings.model.ChallengeMode
import com.dramevik.smartsdk.sample.commons.face.settings.model.FaceAppSettings
import com.dramevik.smartsdk.sample.commons.face.tutorial.VideoPlayerFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

/** The face screens, each opened in the example face app, and their buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FaceExampleApp::class)
class FaceScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as FaceExampleApp

    @Before
    fun setUp() {
        StoredRows.resetSingletons()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(fragment: Fragment): FaceExampleActivity {
        val activity = Robolectric.buildActivity(FaceExampleActivity::class.java).setup().get()
        activity.open(fragment)
        idle()
        return activity
    }

    private fun text(activity: FaceExampleActivity, id: Int) = activity.getString(id)

    private fun shown(activity: FaceExampleActivity, textId: Int) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text(activity, textId), View.FIND_VIEWS_WITH_TEXT)
    }.size

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun splashAsksForTheCameraThenARefusedLicenceShowsTheDialogWhoseTryAgainFetchesAgain() {
        val activity = open(Fragment())
        val fragment = activity.supportFragmentManager.fragments.single()
        var fetches = 0
        val refusing = object : LkmsRefresher {
            override suspend fun refresh() {
                fetches++
                throw LicenseException("Licence refused", IllegalStateException("refusal $fetches"))
            }
        }
        val presenter = SplashPresenter(
            NavigationHandler { DialogPresenter(activity).show(it) },
            ExampleNavigation(app.calls),
            PermissionGate.createPermissionGate(fragment, CameraPermissionProvider()),
            refusing,
        )

        presenter.checkPermissionAndFetch()
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertEquals(0, fetches)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        presenter.onRequestPermissionsResult(11, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val first = awaitDialog(null)
        assertEquals("Licence refused", first.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("java.lang.IllegalStateException: refusal 1",
            first.findViewById<TextView>(android.R.id.message)!!.text.toString())

        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val second = awaitDialog(first)
        assertEquals(2, fetches)
        assertEquals("java.lang.IllegalStateException: refusal 2",
            second.findViewById<TextView>(android.R.id.message)!!.text.toString())

        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("show"), app.calls)
    }

    /** The refresh runs on the IO dispatcher: waits (bounded) for the dialog it leads to. */
    private fun awaitDialog(previous: AlertDialog?): AlertDialog {
        repeat(200) {
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            if (dialog != null && dialog !== previous && dialog.isShowing) return dialog
            Thread.sleep(10)
        }
        throw AssertionError("no dialog")
    }

    @Test
    fun introductionForANewUserShowsEnrolmentAndNextAppliesTheStoredMode() {
        app.getSettingsStorage().save(FaceAppSettings(true, ChallengeMode.CR2D, 60))
        val activity = open(ChallengeIntroductionFragment())

        assertEquals(1, shown(activity, R.string.face_intro_enrollment))
        activity.findViewById<Button>(R.id.nextButton).performClick()

        assertEquals(listOf("apply CR2D"), app.calls)
    }

    @Test
    fun introductionForAnEnrolledUserShowsAuthentication() {
        StoredRows.user(app.contentResolver, UUID.randomUUID(), "Ann")
        val activity = open(ChallengeIntroductionFragment())

        assertEquals(1, shown(activity, R.string.face_intro_authentication))
    }

    @Test
    fun settingsSaveTheSwitchAndTheModeAndRemoveUsersEmptiesTheStore() {
        StoredRows.user(app.contentResolver, UUID.randomUUID(), "Ann")
        val activity = open(ExampleSettingsFragment())

        val switch = activity.findViewById<SwitchCompat>(R.id.switchTutorial)
        assertTrue(switch.isChecked)
        switch.performClick()
        activity.findViewById<AppCompatSpinner>(R.id.challengeModeSelector).setSelection(ChallengeMode.SLAM.ordinal)
        idle()
        assertEquals(FaceAppSettings(false, ChallengeMode.SLAM, 60), app.getSettingsStorage().load())

        val remove = activity.findViewById<Button>(R.id.btnRemoveUsers)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        assertFalse(LkmsBootstrapFactory(app).create().hasUsers())
        assertEquals(text(activity, R.string.settings_removed_users), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoTutorialAsksAtTheEndTryAgainReplaysAndQuitResets() {
        val activity = open(VideoPlayerFragment())
        val video = shadowOf(activity.findViewById<VideoView>(R.id.videoView))
        assertTrue(video.videoURIString.endsWith("/raw/liveness_animation"))
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        activity.findViewById<VideoView>(R.id.videoView).stopPlayback()
        video.onCompletionListener.onCompletion(null)
        idle()
        assertEquals(text(activity, R.string.dialog_video_title), latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(emptyList<String>(), app.calls)

        video.onCompletionListener.onCompletion(null)
        idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("reset"), app.calls)
    }

    @Test
    fun resultFailureTutorialStopsAndTryAgainStartsTheFlow() {
        val activity = open(ExampleResultFailureFragment())
        assertTrue(activity.disabled)

        activity.findViewById<Button>(R.id.tutorialButton).performClick()
        activity.findViewById<Button>(R.id.tryAgainButton).performClick()

        assertEquals(listOf("resume", "stop", "start"), app.calls)
    }

    @Test
    fun registrationNextContinuesTheChallenge() {
        val activity = open(ExampleUserRegistrationFragment())
        assertTrue(activity.disabled)

        activity.findViewById<Button>(R.id.btnNext).performClick()

        assertEquals(listOf("continue"), app.calls)
    }
}
