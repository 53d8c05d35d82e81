/*
 * Starts the MSCEngine singleton and opens the camera preview on a MorphoSurfaceView in a
 * Robolectric activity, through MscCameraPreview and MscEngineBridge. The tests then check the
 * preview state, a torch command and the handling of camera frames on Robolectric's shadow camera.
 * startPreview fires the surface creation that a device would report, and cameraOf reads the
 * engine's camera out of private fields by reflection. getInstance hands the same engine to every
 * test, so closeEngine closes it and destroys the surface after each one.
 */
package unnamed

import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceView
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Preset
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import morpho.urt.msc.models.MSCLogCallback
import morpho.urt.msc.mscengine.MSCEngine
import morpho.urt.msc.mscengine.MorphoSurfaceView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MscCameraPreviewTest {

    private val engine: MSCEngine get() = MSCEngine.getInstance()

    /**
     * Kept for closeEngine; it stays null if a test fails before startPreview creates it, and
     * onDestroy is then skipped.
     */
    private var surface: MorphoSurfaceView? = null

    @After
    fun closeEngine() {
        engine.Close()
        // The screen is gone: its view leaves the register attachEngine picks from.
        surface?.onDestroy()
    }

    private fun startPreview(): MorphoSurfaceView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val surface = MorphoSurfaceView(activity)
        this.surface = surface
        activity.setContentView(surface)
        val status = MSCEngine.Init(
            3, App.MSC_APP_FACE.mscValue, Preset.MSC_PRESET_CODE.mscValue, 0,
            activity.filesDir.path, MSCLogCallback { _, _ -> }, 0, arrayOf()
        )
        // Init reports 0 on success; checking it here stops the test before the preview is tried
        // on an engine that did not start.
        assertEquals(0, status)
        val bridge = MscEngineBridge(engine)
        runBlocking {
            val started = async {
                MscCameraPreview(bridge).initialize(listOf(IntPairValue(197377, 2)))
            }
            // runBlocking runs everything on one thread, so yield lets initialize run until it
            // suspends, by which point the preview's SurfaceView is in the layout for the lookup
            // below.
            yield()
            // The preview's surface appears once its view is in the layout, as on a device.
            val preview = (0 until surface.childCount).map { surface.getChildAt(it) }
                .filterIsInstance<SurfaceView>().first()
            // The callbacks are copied before they are called, so a callback that changes the
            // holder's callback set does not disturb the iteration.
            shadowOf(preview).fakeSurfaceHolder.callbacks.toList()
                .forEach { it.surfaceCreated(preview.holder) }
            started.await()
        }
        return surface
    }

    @Test
    fun previewStartsOnTheCameraWithItsViews() {
        val surface = startPreview()

        assertEquals(0, engine.GetInt32Parameter(196610))
        assertTrue(surface.childCount >= 2)
        val camera = cameraOf(engine)
        assertTrue(shadowOf(camera).isPreviewing)
    }

    @Test
    fun torchCommandReachesTheCamera() {
        startPreview()
        val camera = cameraOf(engine)
        // A camera with a flash reports a flash mode.
        camera.parameters = camera.parameters.apply { flashMode = Camera.Parameters.FLASH_MODE_OFF }

        MscEngineBridge(engine).setParameter(IntPairValue(197378, 2))

        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        assertEquals(0, engine.GetInt32Parameter(197378))
    }

    @Test
    fun cameraFramesDuringACaptureComeBackAsAFingerImage() {
        startPreview()
        val events = mutableListOf<Int>()
        for (id in listOf(270337, 270339, 270341)) {
            engine.RegisterCallback(id) { events.add(id) }
        }
        assertEquals(0, engine.TriggerEvent(327681))
        val camera = cameraOf(engine)
        val size = camera.parameters.previewSize
        // A dark square on a light frame (NV21: luma plane first).
        val frame = ByteArray(size.width * size.height * 3 / 2) { 200.toByte() }
        // Rows 100 to 159 and columns 200 to 239 form a square 40 wide and 60 high, the size that
        // the image checks below expect.
        for (row in 100 until 160) for (col in 200 until 240) frame[row * size.width + col] = 20

        repeat(3) { shadowOf(camera).invokePreviewCallback(frame) }

        assertEquals(listOf(270337, 270337, 270337, 270339, 270341), events)
        assertEquals(220, engine.GetInt32Parameter(204802))
        val image = engine.GetImageParameter(197894)
        assertEquals(40, image.width)
        assertEquals(60, image.height)
        // The returned image holds only the dark square's pixels and none of the 200-valued
        // background.
        assertTrue(image.data.data.all { it == 20.toByte() })
    }

    private fun cameraOf(engine: MSCEngine): Camera {
        // The field names cameraController and camera must match the engine's private fields;
        // renaming either one breaks these tests.
        val controller: Any = ReflectionHelpers.getField(engine, "cameraController")
        return ReflectionHelpers.getField(controller, "camera")
    }
}
