/*
 * Runs a single-finger capture screen. onCreate builds the capture handler and the progress timer,
 * then wires the tracking and result listeners. onResume starts the scene, waits three seconds,
 * then starts the timer and the capture. onPause cancels any pending start and the timer, and
 * stops a running capture. When a capture succeeds, every image after the first is saved raw and
 * as WSQ, and the names and Base64 text go to the view; when it fails, a flow state and the error
 * go to the view.
 */
package com.cyrodor.capture

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneView
import com.jalravik.mph_bio_sdk.android.sdk.msc.FingerCaptureHandler
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Camera
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Overlay
import com.cyrodor.R
import com.cyrodor.model.Result
import com.cyrodor.settings.model.FingerAppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class CapturePresenter(
    val captureView: CaptureView,
    val sceneView: SceneView,
    private val imageStore: app.storage.ImageStore,
    private val fingerSettings: FingerAppSettings,
) {

    /**
     * 3 * 1000 = 3000 ms between showing the scene and starting capture in onResume.
     */
    private val DELAY_START_CAPTURE: Long = TimeUnit.SECONDS.toMillis(3)

    /**
     * Set only in onCreate; if engine creation throws it stays null, so every handler?. call does
     * nothing and onResume launches no job.
     */
    private var handler: FingerCaptureHandler? = null
    private var job: Job? = null
    /**
     * Rebuilt on every onResume; cleared in onPause only when the handler reports a started
     * capture.
     */
    var sceneController: ui.fingercapture.scene.FingerCaptureScene? = null

    private var progressBarTimer: ProgressBarTimer? = null


    private fun attachListeners() {
        // Tracking points go to the scene for drawing and are dropped while no scene exists.
        handler?.setListener(object : app.capture.listener.TrackingListener {
            override fun onTracking(list: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CroppedCapture>) {
                sceneController?.onTrackingPoints(list)
            }
        })
        handler?.addItem(object : app.capture.listener.CaptureResultListener {
            override fun onCaptureSuccess(
                images: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage>,
                captureResult: app.liveness.result.FingerCaptureResult,
            ) {
                onSuccess(images)
            }

            override fun onCaptureFailure(
                captureError: CaptureError,
                biometricInfo: app.biometric.BiometricSample,
                extraInfo: Bundle,
            ) {
                // The error is wrapped with an empty message; biometricInfo and extraInfo are not
                // used.
                onFailure(app.capture.CaptureFailure(captureError, ""))
            }
        })
    }

    private fun getLiveness(): com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode {
        // Liveness true selects MEDIUM and false selects NONE; no other level is reachable.
        return if (fingerSettings.liveness) {
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.MEDIUM
        } else {
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.NONE
        }
    }

    private fun makeCaptureOptions(): com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions {
        return com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureOptions().apply {
            setCaptureMode(BioCaptureMode.ONE_FINGER)
            overlay = Overlay.OFF
            camera = Camera.REAR
            // The same timeout is read as seconds in onCreate to size the progress bar.
            timeout = fingerSettings.timeout
            mode = getLiveness()
        }
    }

    private fun onFailure(captureFailure: app.capture.CaptureFailure) {
        sceneController?.onDisplayFinishStart {}
        // The flow state is derived from the error alone; the result still carries RESULT_OK, so
        // callers tell failure apart by the Result type.
        val state = app.face.flow.state.flowStateOf(captureFailure.captureError)
        val result = Result.Failure(state, captureFailure.captureError)
        captureView.setResult(result, Activity.RESULT_OK)
    }

    private fun onSuccess(images: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage>) {
        sceneController?.onDisplayFinishEnd {}

        val list = arrayListOf<String>()
        val base64: ArrayList<String> = arrayListOf()
        // Skip the first image
        images.drop(1).forEach {
            // Names and Base64 strings are appended in the same order, so list[i] and base64[i]
            // describe the same image; five images yield four entries each.
            val fileName = it.location.name
            val fileContent = it.encoded
            imageStore.saveImage(fileName, fileContent)


            base64.add(Base64.encodeToString(it.encoded, Base64.DEFAULT))
            list.add(it.location.name)
        }
        // saveWSQ drops the first image too, so wsq0.wsq pairs with list[0].
        val result = Result.ImageData(list, saveWSQ(images), base64)

        // The code 11 is returned only for the FOUR_FINGER_THUMB setting; every other setting
        // gives RESULT_OK.
        val resultCode = if (fingerSettings.captureFingerSettings.captureFinger == CaptureFinger.FOUR_FINGER_THUMB) {
            11
        } else {
            Activity.RESULT_OK
        }

        captureView.setResult(result, resultCode)
    }

    private fun saveWSQ(images: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage>): ArrayList<String> {
        val wsqFiles = arrayListOf<String>()

        val wsqImagesWithoutHand: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage> = arrayListOf()
        images.drop(1).forEach {
            // Each kept image is converted first; all conversions finish before any file is
            // written.
            val inWSQ = app.image.convert.ImageConverter.compressToWsq(it, 15f, 0.toByte(), 255.toByte())
            wsqImagesWithoutHand.add(inWSQ)
        }

        wsqImagesWithoutHand.forEachIndexed { index, image ->
            val wsqFile = "wsq$index.wsq"
            // Names depend only on position, e.g. three kept images give wsq0.wsq, wsq1.wsq and
            // wsq2.wsq.
            val content = image.buffer
            imageStore.saveImage(wsqFile, content)
            wsqFiles.add(wsqFile)

        }
        return wsqFiles
    }

    /**
     * Builds a fresh scene description on each onResume: a single-colour background, a black
     * rectangle with a 20-unit stroke and corners, and a preview stretched 1.2 times vertically.
     */
    fun settings() = app.scene.settings2.SettingsBuildersKt.buildScene {
        sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt.scene(it) {
             sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt.background(it) {
                 it.setColorStart(R.color.dramevik_blue)
                 it.setColorEnd(R.color.dramevik_blue)
             }
            sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt.rectangle(it) {
            it.setColor(R.color.colorBlack)
            it.setStrokeWidth(20f)
             sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt.cornerRadius(it) {
                 it.setRx(20f)
                    it.setRy(20f)
                }
            }
            sdk.biometric.uiextensions.ui.motion.scene.dsl.SceneDslKt.previewScale(it) {
                it.setScaleX(1f)
                it.setScaleY(1.2f)
            }
        }
    }

    private fun updateProgressBar(progress: Int) {
        captureView.updateProgressbar(progress)
    }

    fun onCreate(context: Context) {
        captureView.hideCenterTipsLayout()
        try {
            // A failed create or cast is logged and swallowed, leaving handler null.
            handler = morpho.capture.BiometricSdk.createEngine(context, makeCaptureOptions()) as FingerCaptureHandler
        } catch (e: Exception) {
            Log.e("CapturePresenterError", "${e.message}")
            e.printStackTrace()
        }
        // The timeout is given in seconds, e.g. 10 becomes 10000 ms, which also sets the progress
        // bar's maximum.
        val timeout = TimeUnit.SECONDS.toMillis(fingerSettings.timeout)
        progressBarTimer = ProgressBarTimer(timeout) { step ->
            updateProgressBar(step)
        }
        captureView.setMaxProgressbar(timeout.toInt())

        // Runs after the handler is created; with a null handler no listener is attached.
        attachListeners()
    }

    fun onDestroy() {
        handler?.release()
    }

    fun onPause() {
        // Cancelling first stops a pending delayed start from calling startCapture() after pause.
        job?.cancel()
        progressBarTimer?.cancel()
        // Stopping the capture and tearing down the scene happen only when the handler reports
        // that capture has started.
        if (handler?.isStarted() == true) {
            handler?.stopCapture()
            sceneController?.stop()
            sceneController = null
        }
    }

    fun onResume() {
        handler?.let { handler ->
            job = CoroutineScope(Dispatchers.Main).launch {
                sceneController = ui.fingercapture.scene.FingerCaptureScene(sceneView, settings())
                sceneController?.start(handler)
                delay(DELAY_START_CAPTURE)
                captureView.hideCenterTipsLayout()
                captureView.showProgressBar()
                // Timer and capture start together after the delay, so the bar tracks the capture
                // timeout.
                progressBarTimer?.start()
                handler.startCapture()
            }
        }
    }
}
