package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

/**
 * Where a captured image came from.
 */
public enum CaptureSource {
    CAMERA,
    UNKNOWN
}
