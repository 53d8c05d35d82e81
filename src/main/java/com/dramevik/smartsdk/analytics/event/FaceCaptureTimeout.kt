/*
 * Holds one timed-out face capture's fields, keeping the error as text and the liveness level as a
 * ThresholdLevel.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel

/**
 * Unlike the failure event, it records no movement or lighting data.
 */
internal data class FaceCaptureTimeout(
    val mode: String,
    val livenessSecurityLevel: ThresholdLevel,
    val captureError: String,
    val status: Result = Result.FAILURE,
    val duration: Long,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val datFiles: List<String>
)
