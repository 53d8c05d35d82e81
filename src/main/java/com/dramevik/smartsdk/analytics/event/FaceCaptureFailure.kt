/*
 * Holds one failed face capture's fields as an immutable value, pairing the library's CaptureError
 * with capture info typed only as Any.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * status defaults to Result.FAILURE but callers may pass another value; the generated equals,
 * hashCode and copy cover every constructor property, datFiles included.
 */
internal data class FaceCaptureFailure(
    val mode: String,
    val captureInfo: Any,
    val captureError: CaptureError,
    val status: Result = Result.FAILURE,
    val duration: Long,
    val phoneMoveCount: Int,
    val noFaceMovements: Int,
    val illumination: Boolean,
    val ambientLighting: Float,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val securityLevel: String,
    val datFiles: List<String>
)
