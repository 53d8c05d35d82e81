/*
 * Holds the location and modality a capture is about, and serves as the base of BiometricImage,
 * CroppedCapture and ProcessedImage, which pass both values up through the two-argument
 * constructor.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import app.biometric.BiometricSample;

/**
 * A biometric location and modality: what a capture asks for, and the base of what it returns.
 * Both start UNKNOWN.
 */
public class BiometricRequest implements BiometricSample {
    private BiometricLocation location = BiometricLocation.UNKNOWN;
    private BiometricModality modality = BiometricModality.UNKNOWN;

    public BiometricRequest() {
    }

    /**
     * Stores the given values as they are; a null here replaces the UNKNOWN default, and the
     * getters then return null.
     */
    public BiometricRequest(BiometricLocation location, BiometricModality modality) {
        this.location = location;
        this.modality = modality;
    }

    @Override
    public BiometricLocation getLocation() {
        return location;
    }

    @Override
    public void setLocation(BiometricLocation location) {
        this.location = location;
    }

    public BiometricModality getModality() {
        return modality;
    }

    @Override
    public void setModality(BiometricModality modality) {
        this.modality = modality;
    }
}
