package com.jalravik.mph_bio_sdk.android.sdk.msc;

import app.biometric.BiometricSample;
import app.capture.listener.CaptureResultListener;
import app.capture.listener.TrackingListener;

/**
 * The finger capture handler as the SDK hands it out (BiometricSdk.createEngine with finger
 * options): listeners for tracking and results, start and stop of the capture, release.
 */
public interface FingerCaptureHandler {
    void setListener(TrackingListener listener);

    void addItem(CaptureResultListener listener);

    boolean isStarted();

    void startCapture();

    void stopCapture();

    void release();

    void notifyCaptureTimeout(BiometricSample biometricSample);
}
