package app.capture.listener;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.ProcessedImage;

import app.biometric.BiometricSample;

/**
 * onCaptureFailure has the same signature as in CaptureResultListener, so one class implementing
 * both needs only a single method.
 */
public interface MetadataListener {

    /**
     * returns processed metadata images from captured scene
     *
     * @param image {@link ProcessedImage}
     */
    void onMetadata(ProcessedImage image);

    /**
     * returns failed captures
     *
     * @param error {@link CaptureError}
     * @param image capture options image
     * @param extra extra information
     */
    void onCaptureFailure(CaptureError error, BiometricSample image, Bundle extra);
}
