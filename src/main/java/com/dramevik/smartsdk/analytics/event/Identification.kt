/*
 * Records one identification run for analytics, with candidates, status, duration, modality and
 * file names, all supplied by the caller.
 */
package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality

data class Identification(
    val candidates: List<Any>,
    val status: Result,
    val duration: Long,
    val modality: BiometricModality,
    val datFiles: List<String>
)
