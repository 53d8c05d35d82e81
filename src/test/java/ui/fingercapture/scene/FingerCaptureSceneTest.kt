/*
 * Tests FingerCaptureScene against a recording scene view, a capture handler that is ready at
 * once, and a canvas that records every drawRoundRect call. After start, tracking points given in
 * sensor pixels are rotated and scaled to the 360 x 1280 scene, then drawn by the view's
 * DrawingArea as rectangles with the scene's colour, stroke and corner radii. stop always stops
 * the handler. It clears the drawing and hides the view only once the scene has been prepared by a
 * valid size. The tap test calls the listener that the scene registers through
 * setNoTappingListener, instead of sending touch events.
 */
package ui.fingercapture.scene

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.face.capture.CaptureCallbackBase
import app.liveness.result.LivenessCallback
import app.scene.settings2.FingerScene
import app.scene.settings2.SettingsBuildersKt
import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneViewContract
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FingerCaptureSceneTest {

    /** A scene view of 360 x 1280 px that records what the controller asks of it. */
    private class RecordingSceneView : SceneViewContract {
        /**
         * Robolectric's application context backs the real FrameLayout and DrawingArea, so drawing
         * can be read back from a canvas.
         */
        val context = RuntimeEnvironment.getApplication()
        /**
         * Width 360 and height 1280 are the scale targets for sensor sizes.
         */
        override val sceneSize = Pair(360, 1280)
        override val view: View = FrameLayout(context)
        override val drawingArea = DrawingArea(context, null)
        val calls = mutableListOf<String>()
        /**
         * Holds the listener the scene registers, so the test can fire a tap directly; it stays
         * null until start registers one.
         */
        var tapListener: (() -> Unit)? = null

        override fun setNoTappingListener(listener: () -> Unit) {
            tapListener = listener
        }

        override fun prepareScene(sceneSettings: ui.settings.SceneSettings, requestsCount: Int) {
            calls += "prepareScene"
        }

        override fun showScene(sceneSettings: ui.settings.SceneSettings) {
            calls += "showScene"
        }

        override fun clear() {
            calls += "clear"
        }

        override fun start() {
            calls += "start"
        }

        override fun stop() {
            calls += "stop"
        }
    }

    /** The capture handler's side of SceneController.start: the preview is ready at once. */
    private class ReadyCaptureHandler : CaptureCallbackBase {
        var stopped = false
        override fun onPrepare(livenessCallback: LivenessCallback) = livenessCallback.clear()
        override fun onStop() {
            stopped = true
        }
    }

    /**
     * Only drawRoundRect is overridden; any other drawing goes to the base Canvas and is not
     * recorded.
     */
    private class RoundRectCanvas : Canvas() {
        val rects = mutableListOf<RectF>()
        val radii = mutableListOf<Pair<Float, Float>>()
        val paints = mutableListOf<Paint>()
        override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
            // Copies the rect, so later changes by the caller to the same object cannot alter the
            // values already recorded.
            rects += RectF(rect)
            radii += rx to ry
            // The paint is kept by reference; the test reads its colour, style and stroke width.
            paints += paint
        }
    }

    /**
     * One rectangle shape: red, 20 px stroke, corner radii 8 and 6.
     */
    private fun scene(): FingerScene = SettingsBuildersKt.buildScene {
        SceneDslKt.scene(it) { finger ->
            SceneDslKt.rectangle(finger) { rectangle ->
                rectangle.setColor(Color.RED)
                rectangle.setStrokeWidth(20f)
                SceneDslKt.cornerRadius(rectangle) { radius ->
                    radius.setRx(8f)
                    radius.setRy(6f)
                }
            }
        }
    }

    /**
     * A new canvas on each call, so each check sees only what the area draws now.
     */
    private fun drawn(view: RecordingSceneView) = RoundRectCanvas().also { view.drawingArea.draw(it) }

    @Test
    fun twoTrackedFingersDrawTwoScaledRoundedRectanglesAndStopClearsThem() {
        val view = RecordingSceneView()
        val handler = ReadyCaptureHandler()
        val controller = FingerCaptureScene(view, scene())
        runBlocking { controller.start(handler) }

        // Sensor image 1280 x 720: the scene scales x by 360 / 720 and y by 1280 / 1280.
        controller.onTrackingPoints(
            listOf(
                CroppedCapture(BiometricLocation.FINGER_RIGHT_INDEX, BiometricModality.FRICTION_RIDGE, 100, 200, 50, 60, 1280, 720),
                CroppedCapture(BiometricLocation.FINGER_RIGHT_MIDDLE, BiometricModality.FRICTION_RIDGE, 300, 400, 40, 20, 1280, 720),
            )
        )

        // The four numbers after the modality act as left, top, width and height. For the first
        // finger, 100, 200, 50, 60 give l, t, r, b of 100, 200, 150, 260. Rotated with the 720
        // sensor height this is (460, 100, 520, 150), and halving x gives (230, 100, 260, 150).
        val canvas = drawn(view)
        // Rotated by 90°: (l, t, r, b) -> (720 - b, l, 720 - t, r), then scaled.
        assertEquals(listOf(RectF(230f, 100f, 260f, 150f), RectF(150f, 300f, 160f, 340f)), canvas.rects)
        // Both rectangles use the radii from the scene settings.
        assertEquals(listOf(8f to 6f, 8f to 6f), canvas.radii)
        assertEquals(Color.RED, canvas.paints[0].color)
        assertEquals(Paint.Style.STROKE, canvas.paints[0].style)
        assertEquals(20f, canvas.paints[0].strokeWidth)
        // The first valid sensor size prepares the scene on the view.
        assertTrue(view.calls.contains("prepareScene"))

        // Stopping after the scene is prepared stops the handler, empties the drawing and hides
        // the view.
        controller.stop()

        assertTrue(handler.stopped)
        assertTrue(drawn(view).rects.isEmpty())
        assertEquals(View.GONE, view.view.visibility)
    }

    @Test
    fun unknownFingersAndPointsBeforeTheFirstSizeAreNotDrawn() {
        val view = RecordingSceneView()
        val controller = FingerCaptureScene(view, scene())
        runBlocking { controller.start(ReadyCaptureHandler()) }

        // A zero sensor size cannot give a scale: the scene stays unprepared and draws nothing.
        controller.onTrackingPoints(listOf(CroppedCapture(BiometricLocation.FINGER_RIGHT_INDEX, BiometricModality.FRICTION_RIDGE, 1, 1, 1, 1, 0, 0)))
        assertTrue(drawn(view).rects.isEmpty())

        // A finger location of FINGER_UNKNOWN draws nothing, even with a valid size.
        controller.onTrackingPoints(listOf(CroppedCapture(BiometricLocation.FINGER_UNKNOWN, BiometricModality.FRICTION_RIDGE, 1, 1, 1, 1, 1280, 720)))
        assertTrue(drawn(view).rects.isEmpty())
    }

    @Test
    fun aStopBeforeTheSceneIsPreparedStopsTheHandlerButLeavesTheDrawerAlone() {
        val view = RecordingSceneView()
        val handler = ReadyCaptureHandler()
        val controller = FingerCaptureScene(view, scene())
        runBlocking { controller.start(handler) }

        // No tracking point arrived, so the scene was never prepared: the view stays VISIBLE, but
        // stop still reaches both the handler and the view.
        controller.stop()

        assertTrue(handler.stopped)
        assertEquals(View.VISIBLE, view.view.visibility)
        assertTrue(view.calls.contains("stop"))
    }

    @Test
    fun aTapWhileRunningShowsTheNoTappingFeedbackAndASecondLaterHidesIt() {
        val view = RecordingSceneView()
        val controller = FingerCaptureScene(view, scene())
        runBlocking { controller.start(ReadyCaptureHandler()) }
        // The calls made by start are cleared, so only the effects of the taps remain.
        view.calls.clear()

        // The !! throws if start did not register a listener.
        view.tapListener!!.invoke()
        view.tapListener!!.invoke()
        // Shown once (SceneView.start shows the layout); a second tap within the second is ignored.
        assertEquals(listOf("start"), view.calls)

        // At 999 ms nothing has changed yet; the 1 ms that follows reaches the full second and
        // clear is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(listOf("start"), view.calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("start", "clear"), view.calls)
    }
}
