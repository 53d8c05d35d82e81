/*
 * Immutable settings record that the settings presenter changes only through copy.
 */
package com.cyrodor.settings.model

import com.cyrodor.capture.CaptureFingerSettings

internal data class FingerAppSettings (
    val captureFingerSettings: CaptureFingerSettings,
    val liveness: Boolean,
    val timeout: Long,
    val skipTutorial: Boolean
)
