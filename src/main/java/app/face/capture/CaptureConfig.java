/*
 * Capture options that a finger capture session reads when it is built: capture mode, a preloaded
 * sample batch, session id, liveness mode and finger count. The liveness mode can also be set.
 */
package app.face.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode;

import app.biometric.sample.SampleBatch;

public interface CaptureConfig extends CaptureOptions {
    BioCaptureMode getCaptureMode();

    SampleBatch getImageSet();

    long getSessionId();

    LivenessMode getLivenessMode();

    void setLivenessMode(LivenessMode livenessMode);

    int getFingerCount();
}
