/*
 * Holds one successful face capture's fields, including how many images it produced, as an
 * immutable value.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * status defaults to Result.SUCCESS, though callers may override it.
 */
internal data class FaceCaptureSuccess(
    val mode: String,
    val status: Result = Result.SUCCESS,
    val duration: Long,
    val imageCount: Int,
    val phoneMoveCount: Int,
    val noFaceMovements: Int,
    val illumination: Boolean,
    val ambientLighting: Float,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val securityLevel: String,
    val datFiles: List<String>
)
