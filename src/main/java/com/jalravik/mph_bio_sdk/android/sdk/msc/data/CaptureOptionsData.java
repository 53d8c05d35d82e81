package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * The mode-specific settings a face capture carries (CaptureSettings.getOptions); the CR2D
 * configuration is one.
 */
public interface CaptureOptionsData {
}
