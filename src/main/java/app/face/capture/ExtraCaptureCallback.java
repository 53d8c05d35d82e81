package app.face.capture;

import app.biometric.BiometricSample;

/**
 * The face handler's own members beyond CaptureCallbackBase: analytics and the sample it reports.
 */
public interface ExtraCaptureCallback extends CaptureCallbackBase {
    void sendAnalytics();

    void setSample(BiometricSample captureResult);
}
