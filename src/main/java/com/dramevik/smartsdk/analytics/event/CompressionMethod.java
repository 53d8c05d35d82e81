package com.dramevik.smartsdk.analytics.event;

/**
 * Compression method of a captured image; three fixed choices.
 */
public enum CompressionMethod {
    WSQ,        // Wavelet scalar quantization
    JPEG,
    JPEG2000
}
