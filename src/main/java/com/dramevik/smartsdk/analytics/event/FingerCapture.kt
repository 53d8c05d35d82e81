/*
 * Records one finger capture attempt for analytics as an immutable value with mode, counts,
 * duration, quality scores, liveness data and file names.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.AnalyticsEvent
import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode

/**
 * Status defaults to success and type to capture.
 */
data class FingerCapture(
    val mode: BioCaptureMode,
    val imageCount: Int,
    val status: Result = Result.SUCCESS,
    val duration: Long,
    val segmentationQuality: Map<String, Int>,
    val type: AnalyticsEvent = AnalyticsEvent.CAPTURE,
    val livenessInfo: Map<String, Any>,
    val attemptGroupUuid: String,
    val attemptNumber: Int,
    val datFiles: List<String>
)
