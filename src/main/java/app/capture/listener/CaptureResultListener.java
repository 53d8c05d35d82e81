/*
 * Outcome callback for a capture. Success delivers the biometric images with a finger result;
 * failure delivers the error, a sample and an extra Bundle.
 */
package app.capture.listener;

import android.os.Bundle;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureError;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricImage;

import java.util.List;

import app.biometric.BiometricSample;
import app.liveness.result.FingerCaptureResult;

public interface CaptureResultListener {

    void onCaptureSuccess(List<BiometricImage> image, FingerCaptureResult res);

    void onCaptureFailure(CaptureError error, BiometricSample image, Bundle extra);

}
