package com.cyrodor.model

import app.face.flow.state.FlowState
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * What a finger capture ended with, handed by CapturePresenter to its CaptureView.
 */
sealed class Result {

    /** The capture failed with [captureError]; [state] is the flow state that error stands for. */
    data class Failure(val state: FlowState, val captureError: CaptureError) : Result()

    /**
     * The capture succeeded: JPEG file names, WSQ file names and the JPEGs in Base64, index i of
     * each list being the same finger.
     */
    data class ImageData(
        val names: List<String>,
        val wsqNames: List<String>,
        val base64: List<String>,
    ) : Result()
}
