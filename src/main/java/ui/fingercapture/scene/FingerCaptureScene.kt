/*
 * Drives the finger capture scene: it turns cropped capture results into named rectangles and
 * hands them to the scene drawer, which must implement RectsListener or the cast throws.
 * Rectangles are rotated 90 degrees into preview coordinates, which is why computeScale pairs the
 * scene width with the view height. The drawer starts with unit scale in init and is replaced by a
 * scaled one whenever drawScene runs.
 */
package ui.fingercapture.scene

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import app.motion.Scale2D
import app.scene.control.SceneController
import app.scene.settings2.FingerScene
import app.scene.settings2.FingerSceneSettings
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation

internal class FingerCaptureScene(
    sceneView: com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneViewContract,
    captureSettings: FingerScene,
) : SceneController(sceneView, captureSettings) {

    private val captureDrawer: RectsListener
        get() = sceneDrawer as RectsListener

    init {
        val scale = Scale2D(1f, 1f)
        val sceneSettings = (captureSettings.sceneSettings as FingerSceneSettings)
        sceneDrawer = RectSceneController(scale, sceneView, sceneSettings)
    }

    /**
     * The axes are swapped to match the rotated rects, e.g. a 1080x1920 scene on a 1920x1080 view
     * gives a scale of 1 on both axes.
     */
    override fun computeScale(width: Int, height: Int): Scale2D {
        val (sceneWidth, sceneHeight) = sceneSize
        val scaleX = sceneWidth.toFloat() / height
        val scaleY = sceneHeight.toFloat() / width

        return Scale2D(scaleX, scaleY)
    }

    /**
     * The callback runs right after the base handling and nothing is awaited here;
     * onDisplayFinishEnd does the same.
     */
    override fun onDisplayFinishStart(onDisplayFinish: () -> Unit) {
        super.onDisplayFinishStart(onDisplayFinish)
        onDisplayFinish()
    }


    override fun onDisplayFinishEnd(onDisplayFinish: () -> Unit) {
        super.onDisplayFinishEnd(onDisplayFinish)
        onDisplayFinish()
    }

    override fun onTrackingPoints(trackingPoints: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture>) {
        super.onTrackingPoints(trackingPoints)
        runIfRunning { renderTrackingPoints(trackingPoints) }
    }

    private fun renderTrackingPoints(trackingPoints: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture>) {
        // Unknown locations are skipped; toMap keeps the last rect when two captures share a
        // finger name.
        val rects = trackingPoints.mapNotNull { capture ->
            val name = getFingerName(capture.location) ?: return@mapNotNull null
            name to rotateRect(capture.rect, capture.sensorSize)
        }.toMap()

        captureDrawer.onRectsChanged(rects)
    }

    // The finger name is the last "_"-separated part of the location name
    private fun getFingerName(location: BiometricLocation) = when {
        location.isUnknownLocation() -> null
        else -> location.name.split("_").last()
    }

    // Rotates the rect by 90 degrees and shifts it back into the preview area
    private fun rotateRect(rect: Rect, previewRect: Rect): RectF {
        val new = RectF(rect)
        val roatateMat = Matrix()
        roatateMat.setRotate(90f)
        // Rotating about the origin maps (x, y) to (-y, x), and shifting by the sensor height
        // brings x back to positive values, e.g. rect (10,20,30,40) with height 100 becomes
        // (60,10,80,30).
        roatateMat.postTranslate(previewRect.height().toFloat(), 0f)
        roatateMat.mapRect(new)
        return new
    }

    private fun BiometricLocation.isUnknownLocation() =
        this == BiometricLocation.FINGER_UNKNOWN

    override fun drawScene(scale: Scale2D) {
        sceneDrawer = RectSceneController(
            scale,
            sceneView,
            captureSettings.sceneSettings as FingerSceneSettings,
        )
    }
}
