/*
 * Robolectric tests for SceneView, built from an attribute set with or without showBorders. The
 * tests check the inflated layout, the corner borders that hide when showBorders is "false", and
 * the text and gradient background set by showScene and prepareScene. They also drive a real
 * FingerCaptureScene to check the one-second no-tapping feedback. sceneView records every view it
 * builds in views, so the @After hook can call onDestroy on each view's preview surface.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.view

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.face.capture.CaptureCallbackBase
import app.liveness.result.LivenessCallback
import app.scene.settings2.SettingsBuildersKt
import com.dramevik.biometricsdkuiextensions.R
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import com.dramevik.biometricsdkuiextensions.ui.scene.pointer.Pointer
import kotlinx.coroutines.runBlocking
import morpho.urt.msc.mscengine.MorphoSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt
import ui.fingercapture.scene.FingerCaptureScene
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val views = mutableListOf<SceneView>()

    private fun sceneView(showBorders: String? = null): SceneView {
        val attrs = Robolectric.buildAttributeSet()
        // The attribute is added only when a value is passed, so the default call leaves
        // showBorders unset and exercises the layout's default.
        showBorders?.let { attrs.addAttribute(R.attr.showBorders, it) }
        return SceneView(context, attrs.build()).also { views.add(it) }
    }

    /** The views are gone: their previews leave the register the engine picks a surface from. */
    @After
    fun destroyPreviews() {
        views.forEach { it.findViewById<MorphoSurfaceView>(R.id.previewSurface).onDestroy() }
    }

    /**
     * Moves the main looper's clock forward by millis and runs what falls due; with 0 it runs only
     * tasks already due.
     */
    private fun idleMain(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun inflatesItsLayoutWithTheBordersShownUnlessTurnedOff() {
        val view = sceneView()

        assertTrue(view.findViewById<View>(R.id.previewSurface) is MorphoSurfaceView)
        assertTrue(view.drawingArea is DrawingArea)
        assertEquals(R.id.fadeInOutOverlay, view.view.id)
        assertTrue(view.pointerListener() is Pointer)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imgBorderLT).visibility)
        // The feedback layout starts INVISIBLE rather than GONE, so the tap test below compares
        // against INVISIBLE.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.noTappingFeedbackLayout).visibility)

        // With "false", all four corner borders are GONE; the default view above showed them as
        // VISIBLE.
        val plain = sceneView(showBorders = "false")
        listOf(R.id.imgBorderLB, R.id.imgBorderLT, R.id.imgBorderRB, R.id.imgBorderRT).forEach {
            assertEquals(View.GONE, plain.findViewById<View>(it).visibility)
        }
    }

    @Test
    fun showAndPrepareSceneApplyTheTappingFeedbackTextAndTheGradient() {
        val view = sceneView()
        val settings = SettingsBuildersKt.buildScene { }.sceneSettings

        view.showScene(settings)
        // Work that showScene posted to the main looper runs before prepareScene is called.
        idleMain()
        view.prepareScene(settings)

        assertEquals(context.getString(sdk.biometric.uiextensions.R.string.no_tapping_feedback),
            view.findViewById<TextView>(R.id.tappingFeedbackText).text.toString())
        // A GradientDrawable background is what prepareScene leaves behind here with an empty
        // scene built from default settings.
        assertTrue(view.background is GradientDrawable)
    }

    @Test
    fun aTapWhileRunningShowsTheNoTappingFeedbackAndItHidesASecondLater() {
        val view = sceneView()
        // An empty block passed to SceneDslKt.scene builds a finger scene without shapes; only the
        // tap feedback is under test.
        val scene = FingerCaptureScene(view, SettingsBuildersKt.buildScene {
            SceneDslKt.scene(it) { }
        })
        runBlocking {
            scene.start(object : CaptureCallbackBase {
                // Answering onPrepare at once with clear lets start return inside runBlocking.
                override fun onPrepare(livenessCallback: LivenessCallback) = livenessCallback.clear()
                override fun onStop() {}
            })
        }
        val feedback = view.findViewById<View>(R.id.noTappingFeedbackLayout)

        val now = SystemClock.uptimeMillis()
        // One ACTION_DOWN at (10, 10) goes through the real view's touch dispatch and counts as a
        // tap; the feedback shows at once, with no idling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, feedback.visibility)

        // After 999 ms the feedback is still shown; one more ms hides it, which pins the delay to
        // exactly 1000 ms.
        idleMain(999)
        assertEquals(View.VISIBLE, feedback.visibility)
        idleMain(1)
        assertEquals(View.INVISIBLE, feedback.visibility)
    }
}
