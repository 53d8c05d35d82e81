package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Enum for msc capture handler status
 *
 */
public enum  CaptureHandlerStatus {

    /** Stopped */
    STOP,
    /** Preview */
    PREVIEW,
    /** Capturing */
    CAPTURE;

}
