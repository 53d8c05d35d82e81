package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Result data of a document capture, given to CaptureListener.onDocumentResult.
 */
public interface CaptureData {
}
