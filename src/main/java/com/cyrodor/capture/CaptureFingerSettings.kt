/*
 * Serializable pair of a capture finger and a finger count, defaulting to THUMB and zero.
 */
package com.cyrodor.capture

import java.io.Serializable

data class CaptureFingerSettings(
    val captureFinger: CaptureFinger = CaptureFinger.THUMB,
    val amountOfFingers: Int = 0,
) : Serializable
