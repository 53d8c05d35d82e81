package app.face.flow.state

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * The flow state a capture error stands for: a timeout, a failed liveness check, else unknown.
 */
fun flowStateOf(captureError: CaptureError): FlowState = when (captureError) {
    CaptureError.CAPTURE_TIMEOUT -> FlowState.TIMEOUT
    CaptureError.LIVENESS_CHECK -> FlowState.LIVENESS_CHECK
    else -> FlowState.UNKNOWN
}
