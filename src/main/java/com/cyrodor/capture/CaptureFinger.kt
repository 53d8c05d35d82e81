package com.cyrodor.capture

/**
 * Which fingers a capture takes; stored by name (Gson) inside CaptureFingerSettings.
 */
enum class CaptureFinger {
    THUMB,
    FOUR_FINGER_THUMB,
}
