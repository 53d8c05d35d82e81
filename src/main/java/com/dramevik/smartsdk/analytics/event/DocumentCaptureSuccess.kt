package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Result of successful biometric data capture.
 *
 * @property status status of the capture, SUCCESS by default
 * @property mode capture mode
 * @property duration of image capture session
 * @property attemptGroupUuid identifier of the related group attempts
 * @property attemptNumber number of retry since operation start
 * @property datFiles list of names of recorded dat files.
 */
data class DocumentCaptureSuccess(
    val status: Result = Result.SUCCESS,
    val mode: String,
    val duration: Long,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val datFiles: List<String>
)
