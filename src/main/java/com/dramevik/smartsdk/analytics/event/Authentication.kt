package com.dramevik.smartsdk.analytics.event

import com.dramevik.smartsdk.analytics.Result

/**
 * Details of a performed authentication.
 *
 * @property score authentication score
 * @property status final status of authentication operation
 * @property duration authentication duration
 * @property threshold defined threshold for authentication
 * @property modality modality used for authentication
 * @property datFiles list of names of recorded dat files.
 */
data class Authentication(
    val score: Long,
    val status: Result,
    val duration: Long,
    val threshold: Long,
    val modality: String,
    val datFiles: List<String>
)
