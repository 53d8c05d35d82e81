package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * A point a capture listener receives as its document result (Cr2dCenterPoint).
 */
public interface CaptureData {
}
