package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import android.graphics.Rect;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

/**
 * A tracked area of one biometric location: its rectangle inside the sensor's image, and the
 * size of that image.
 */
public class CroppedCapture extends BiometricRequest {
    private final Rect rect;
    private final Rect sensorSize;

    public CroppedCapture(BiometricLocation location, BiometricModality modality, int left, int top, int width,
                          int height, int imageWidth, int imageHeight) {
        super(location, modality);
        this.rect = new Rect(left, top, left + width, top + height);
        this.sensorSize = new Rect(0, 0, imageWidth, imageHeight);
    }

    public Rect getRect() {
        return rect;
    }

    public Rect getSensorSize() {
        return sensorSize;
    }
}
