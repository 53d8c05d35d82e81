/*
 * Adds to a captured face image the engine's CaptureMetadata, which is fixed at construction, and
 * a liveness verdict that is filled in later through setResult.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import app.liveness.result.LivenessVerdict;
import sdk.image.ImageSource;

/**
 * A captured face image with its metadata and liveness verdict.
 */
public class ProcessedImage extends BiometricImage {

    private final CaptureMetadata metadata;
    /**
     * Null until setResult is called; nothing in this class sets it, so readers must allow for a
     * missing verdict.
     */
    private LivenessVerdict result;

    public ProcessedImage(BiometricLocation location, BiometricModality modality, ImageSource image,
                          CaptureMetadata metadata) {
        super(location, modality, image);
        this.metadata = metadata;
    }

    public CaptureMetadata getMetadata() {
        return metadata;
    }

    public LivenessVerdict getResult() {
        return result;
    }

    public void setResult(LivenessVerdict result) {
        this.result = result;
    }
}
