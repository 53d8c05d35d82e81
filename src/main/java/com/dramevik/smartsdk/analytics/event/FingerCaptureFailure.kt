/*
 * Records a failed finger capture attempt for analytics, holding the same fields as the success
 * record plus the capture error, with status defaulting to failure.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.AnalyticsEvent
import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError

/**
 * Type still defaults to capture, so failed and successful attempts share one event type.
 */
data class FingerCaptureFailure(
    val mode: BioCaptureMode,
    val captureError: CaptureError,
    val imageCount: Int,
    val status: Result = Result.FAILURE,
    val duration: Long,
    val segmentationQuality: Map<String, Int>,
    val type: AnalyticsEvent = AnalyticsEvent.CAPTURE,
    val livenessInfo: Map<String, Any>,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val datFiles: List<String>
)
