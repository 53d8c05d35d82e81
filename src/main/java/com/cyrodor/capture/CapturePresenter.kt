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

class CapturePresenter(
    val captureView: CaptureView,
    val sceneView: SceneView,
    private val imageStore: y1.h.d.c.c.e.e,
    private val settingsStorage: FingerAppSettings,
) {

    /**
     * Capture starts this long after resume (3 s = 3000 ms), so the scene is shown before the
     * camera begins.
     */
    private val DELAY_START_CAPTURE: Long = TimeUnit.SECONDS.toMillis(3)

    private var handler: FingerCaptureHandler? = null
    private var job: Job? = null
    var sceneController: y1.h.a.j.d.b? = null

    private var progressBarTimer: ProgressBarTimer? = null


    private fun attachListeners() {
        handler?.U(object : y1.a.a.a.a.a.n.d {
            override fun onTracking(list: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.m.f>) {
                sceneController?.u(list)
            }
        })
        handler?.s0(object : y1.a.a.a.a.a.n.f {
            override fun onCaptureSuccess(
                images: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.m.g>,
                captureResult: y1.h.d.a.b,
            ) {
                onSuccess(images)
            }

            override fun onCaptureFailure(
                captureError: CaptureError,
                biometricInfo: y1.a.a.a.a.h.a,
                extraInfo: Bundle,
            ) {
                onFailure(y1.h.d.f.a.a(captureError))
            }
        })
    }

    private fun getLiveness(): com.jalravik.mph_bio_sdk.android.sdk.msc.data.l.c {
        return if (settingsStorage.liveness) {
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.l.c.MEDIUM
        } else {
            com.jalravik.mph_bio_sdk.android.sdk.msc.data.l.c.NONE
        }
    }

    private fun makeCaptureOptions(): y1.a.a.a.a.a.j {
        return com.jalravik.mph_bio_sdk.android.sdk.msc.data.h().apply {
            g(BioCaptureMode.ONE_FINGER)
            h = Overlay.OFF
            f = Camera.REAR
            i_3 = settingsStorage.timeout
            n = com.jalravik.mph_bio_sdk.android.sdk.msc.data.l.c.MEDIUM
        }
    }

    private fun onFailure(captureFailure: y1.h.d.f.a.a) {
        sceneController?.i {}
        val state = y1.h.d.c.a.i.e.a(captureFailure.a())
        val result = Result.Failure(state, captureFailure.a())
        // Failures also use RESULT_OK, so the receiver tells them apart from a success by the
        // Result type, not the code.
        captureView.setResult(result, Activity.RESULT_OK)
    }

    private fun onSuccess(images: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.m.g>) {
        sceneController?.j {}

        val list = arrayListOf<String>()
        val base64: ArrayList<String> = arrayListOf()
        // Skip the first image
        images.drop(1).forEach {
            val fileName = it.f.name
            val fileContent = it.jpegImage
            imageStore.a(fileName, fileContent)


            // Base64.DEFAULT inserts line breaks into the output, so receivers must accept wrapped
            // text.
            base64.add(Base64.encodeToString(it.jpegImage, Base64.DEFAULT))
            list.add(it.f.name)
        }
        // The name list, WSQ list and Base64 list are filled in the same order, so index i in each
        // refers to the same finger.
        val result = Result.ImageData(list, saveWSQ(images), base64)

        // A four-finger-plus-thumb capture returns code 11 instead of RESULT_OK, so the receiver
        // can tell this mode apart by code alone.
        val resultCode = if (settingsStorage.captureFingerSettings.captureFinger == CaptureFinger.FOUR_FINGER_THUMB) {
            11
        } else {
            Activity.RESULT_OK
        }

        captureView.setResult(result, resultCode)
    }

    private fun saveWSQ(images: List<com.jalravik.mph_bio_sdk.android.sdk.msc.data.m.g>): ArrayList<String> {
        val wsqFiles = arrayListOf<String>()

        val wsqImagesWithoutHand: MutableList<com.jalravik.mph_bio_sdk.android.sdk.msc.data.m.c> = arrayListOf()
        // This must skip the same first image as onSuccess, or WSQ index i would not match JPEG i.
        // For example, 4 images give 3 JPEGs and wsq0 to wsq2.
        images.drop(1).forEach {
            val inWSQ = y1.a.a.a.a.i.b.a.d(it, 15f, 0.toByte(), 255.toByte())
            wsqImagesWithoutHand.add(inWSQ)
        }

        wsqImagesWithoutHand.forEachIndexed { index, image ->
            val wsqFile = "wsq$index.wsq"
            val content = image.buffer
            imageStore.a(wsqFile, content)
            wsqFiles.add(wsqFile)

        }
        return wsqFiles
    }

    fun settings() = y1.h.a.k.m.i.b {
        y1.h.a.i.a.d.a.a.e(this) {
             y1.h.a.i.a.d.a.a.a(this) {
                 b(y1.h.a.a.dramevik_blue)
                 c(y1.h.a.a.dramevik_blue)
             }
            y1.h.a.i.a.d.a.a.d(this) {
            b(R.color.colorBlack)
            d(20f)
             y1.h.a.i.a.d.a.a.b(this) {
                 b(20f)
                    c(20f)
                }
            }
            y1.h.a.i.a.d.a.a.c(this) {
                b(1f)
                c(1.2f)
            }
        }
    }

    private fun updateProgressBar(progress: Int) {
        captureView.updateProgressbar(progress)
    }

    fun onCreate(context: Context) {
        captureView.hideCenterTipsLayout()
        try {
            // If creation throws, handler stays null, and every later handler call, including the
            // one in onResume, does nothing.
            handler = y1.a.a.a.a.b.a(context, makeCaptureOptions()) as FingerCaptureHandler
        } catch (e: Exception) {
            Log.e("CapturePresenterError", "${e.message}")
            e.printStackTrace()
        }
        // The timeout is in seconds; 10 becomes 10000 ms, used both as the timer length and the
        // bar maximum so both end together.
        val timeout = TimeUnit.SECONDS.toMillis(settingsStorage.timeout)
        progressBarTimer = ProgressBarTimer(timeout) { step ->
            updateProgressBar(step)
        }
        captureView.setMaxProgressbar(timeout.toInt())

        // This must follow handler creation, since listeners are set on the handler.
        attachListeners()
    }

    fun onDestroy() {
    }

    fun onPause() {
        // Cancelling first stops a pending delayed start from calling J() after pause.
        job?.cancel()
        if (handler?.s() == true) {
            progressBarTimer?.cancel()
            handler?.K()
            sceneController?.E()
            // onResume builds a new controller each time, so the old one is dropped here.
            sceneController = null
        }
        // This runs even when s() returned false.
        handler?.l()
    }

    fun onResume() {
        handler?.let { handler ->
            job = CoroutineScope(Dispatchers.Main).launch {
                sceneController = y1.h.a.j.d.b(sceneView, settings())
                sceneController?.C(handler)
                delay(DELAY_START_CAPTURE)
                captureView.hideCenterTipsLayout()
                captureView.showProgressBar()
                progressBarTimer?.start()
                handler.J()
            }
        }
    }
}
