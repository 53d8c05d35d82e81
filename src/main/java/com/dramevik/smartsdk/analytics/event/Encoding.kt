package com.dramevik.smartsdk.analytics.event

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality

/**
 * Encoding of biometric data
 *
 * @property quality quality of the original capture, 0 by default
 * @property modality biometric modality
 * @property duration of encoding performed
 * @property datFiles list of names of recorded dat files.
 */
data class Encoding(
    val quality: Int = 0,
    val modality: BiometricModality,
    val duration: Long,
    val datFiles: List<String>
)
