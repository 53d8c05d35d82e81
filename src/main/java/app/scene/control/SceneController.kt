/*
 * Drives a capture scene through its run states and sizes the scene to the camera sensor. start
 * stores the capture callback, runs the prepare hook, suspends until Callback reports back, awaits
 * display, starts the drawer and sets STARTED_NOT_PREPARED. The first usable onTrackingPoints call
 * then scales, draws and shows the scene and sets RUNNING. stop notifies the callback, destroys
 * the drawer when allowed and pauses.
 */
package app.scene.control

import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneViewContract
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture
import app.face.capture.CaptureCallbackBase
import app.liveness.result.LivenessCallback
import app.motion.RunState
import app.motion.Scale2D
import app.msc.error.init.MscInitException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import ui.animation.FrameAnimator
import ui.animation.Ticker
import ui.settings.SceneSettingsHolder
import ui.settings.TapDebouncer
import ui.settings.TappingFeedback

abstract class SceneController(
    val sceneView: SceneViewContract,
    protected val captureSettings: SceneSettingsHolder
) {
    protected val sceneSize
        get() =
            sceneView.sceneSize

    /**
     * Assigned only in start, so calling stop before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var captureHandler: CaptureCallbackBase
    /**
     * Not assigned in this class; it must be set before start reaches sceneDrawer.onStart, or that
     * lateinit read throws.
     */
    protected lateinit var sceneDrawer: SceneLifecycle
    private val feedbackController: TapDebouncer
    /**
     * Goes from UNREADY to STARTED_NOT_PREPARED in start, then to RUNNING on the first valid
     * scale; stop and the display-finish hooks set PAUSED or FINISHED.
     */
    private var state: RunState

    private fun createDefaultStrategy(): Ticker =
        FrameAnimator()

    init {
        createDefaultStrategy()
        state =
            RunState.UNREADY
        CoroutineScope(Dispatchers.IO)
        CoroutineScope(Dispatchers.Main)
        // The debouncer gets the show and hide feedback actions; taps reach it only if
        // registerNoTappingListener found tapping feedback enabled.
        feedbackController = TapDebouncer(
            ::showNoTappingFeedback, ::hideNoTappingFeedback
        )
        sceneView.showScene(captureSettings.sceneSettings)
    }

    private fun hideNoTappingFeedback() {
        sceneView.clear()
    }

    private fun finishScene() {
        setState(RunState.FINISHED)
    }

    private fun pauseScene() {
        setState(RunState.PAUSED)
    }

    private fun runScene() {
        setState(RunState.RUNNING)
    }

    private fun markStartedNotPrepared() {
        setState(RunState.STARTED_NOT_PREPARED)
    }


    private fun setState(newState: RunState) {
        state = newState
    }

    private fun releaseDrawer() {
        // The drawer is destroyed only in RUNNING, PAUSED or FINISHED; in the two states before
        // scaling it is left untouched.
        if (state != RunState.UNREADY && state != RunState.STARTED_NOT_PREPARED) {
            sceneDrawer.destroy()
        }
        onReady()
    }

    private fun onReady() {
    }

    protected open suspend fun prepare() {
    }

    protected open suspend fun awaitDisplay() {
    }


    private fun applyScale(width: Int, height: Int) {
        val newScale = computeScale(width, height)
        drawScene(scale = newScale)
        showScene()
        runScene()
    }

    private fun showNoTappingFeedback() {
        sceneView.start()
    }

    private fun registerNoTappingListener(tappingFeedback: TappingFeedback) {
        if (tappingFeedback.enabled) {
            sceneView.setNoTappingListener { feedbackController.onTap() }
        }
    }

    internal suspend fun startPreview(callback: CaptureCallbackBase) {
        // Suspends start until Callback's clear or onResult is called; resuming the same
        // continuation a second time throws IllegalStateException.
        suspendCoroutine<Unit> {
            callback.onPrepare(Callback(it))
        }
    }

    // Runs the action only while the scene has not been prepared yet.
    protected fun runIfReady(action: () -> Unit) {
        if (state == RunState.UNREADY || state == RunState.STARTED_NOT_PREPARED) {
            action()
        }
    }

    protected fun runIfRunning(action: () -> Unit) {
        if (state == RunState.RUNNING) {
            action()
        }
    }

    suspend fun start(callback: CaptureCallbackBase) {
        captureHandler = callback
        prepare()
        startPreview(callback)
        awaitDisplay()
        sceneDrawer.onStart()
        registerNoTappingListener(captureSettings.sceneSettings.tappingFeedback)
        markStartedNotPrepared()
    }

    open fun stop() {
        captureHandler.onStop()
        releaseDrawer()
        pauseScene()
        sceneView.stop()
    }


    open fun onDisplayFinishStart(onDisplayFinish: () -> Unit) {
        finishScene()
    }

    open fun onDisplayFinishEnd(onDisplayFinish: () -> Unit) {
        finishScene()
    }

    abstract fun drawScene(scale: Scale2D)
    protected open fun showScene() {
        sceneView.prepareScene(captureSettings.sceneSettings)
    }

    // Ratio of the scene size to the given sensor size on each axis.
    open fun computeScale(width: Int, height: Int): Scale2D {
        // Example: a 1080x1920 scene and a 720x1280 sensor give Scale2D(1.5, 1.5).
        val size = sceneSize
        val scaleX = size.first.toFloat() / width
        val scaleY = size.second.toFloat() / height
        return Scale2D(scaleX, scaleY)
    }


    open fun onTrackingPoints(trackingPoints: List<CroppedCapture>) {
        // Once applyScale sets RUNNING, later tracking updates skip this block, so the scale is
        // applied at most once until start runs again.
        runIfReady {

            if (trackingPoints.isEmpty()) {
                return@runIfReady
            }
            // Only the first capture's sensor size is used; the rest of the list is ignored.
            val trackingPoint = trackingPoints[0]
            val sensorWidth = trackingPoint.sensorSize.width()
            val sensorHeight = trackingPoint.sensorSize.height()
            // A zero dimension would give computeScale an infinite scale, so such frames are
            // skipped and the state stays unchanged.
            if (isValidSize(sensorWidth, sensorHeight)) {
                applyScale(sensorWidth, sensorHeight)
            }
        }
    }


    private fun isValidSize(sensorWidth: Int, sensorHeight: Int): Boolean =
        sensorWidth != 0 && sensorHeight != 0

    /**
     * Bridges LivenessCallback to the suspended startPreview: clear resumes it normally, and
     * onResult makes start throw the given MscInitException.
     */
    private class Callback(private val cc: Continuation<Unit>) : LivenessCallback {
        override fun clear() {
            cc.resume(Unit)
        }

        override fun onResult(exception: MscInitException) {
            cc.resumeWithException(exception)
        }

    }
}
