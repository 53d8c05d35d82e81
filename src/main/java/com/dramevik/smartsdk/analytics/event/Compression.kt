package com.dramevik.smartsdk.analytics.event

/**
 * Details about compression
 *
 * @property size initial size of compressed data
 * @property compressedSize size of compressed data
 * @property duration of compression operation
 * @property method used compression method
 */
data class Compression(
    val size: Long,
    val compressedSize: Long,
    val duration: Long,
    val method: CompressionMethod
)
