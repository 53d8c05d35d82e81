package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Description of erroneous biometric data capture.
 *
 * @property mode capture mode
 * @property captureError technical description of the reason of failure
 * @property status status of the capture, FAILURE by default
 * @property duration of image capture session
 * @property attemptGroupUuid identifier of the related group attempts
 * @property attemptNumber number of retry since operation start
 * @property datFiles list of names of recorded dat files.
 */
data class CaptureFailure(
    val mode: String,
    val captureError: String,
    val status: Result = Result.FAILURE,
    val duration: Long,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val datFiles: List<String>
)
