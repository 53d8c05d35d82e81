/*
 * Camera2 session callback that, once the session is configured, stores it in CameraUtils2 and
 * adjusts the shared request builder. It then builds lastRequest and starts it as the repeating
 * request with the shared capture callback and background handler. A session that arrives after
 * the device was cleared is ignored. A failed configuration sets infoState and reports an open
 * failure.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

class SessionStateCallback extends CameraCaptureSession.StateCallback {
    final CameraUtils2 utils;

    SessionStateCallback(CameraUtils2 utils) {
        this.utils = utils;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        if (this.utils.cameraDevice != null) {
            this.utils.captureSession = session;
            try {
                // Focus and frame rate are set only for deviceType 4.
                if (4 == this.utils.engine.deviceType) {
                    // lastStatus 1 selects continuous-picture autofocus; any other value selects
                    // AUTO, which focuses only when triggered.
                    if (this.utils.lastStatus == 1) {
                        this.utils.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    } else {
                        this.utils.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    }
                    // An index of -1 skips the FPS range, so the builder keeps whatever range it
                    // already had.
                    if (this.utils.fpsRangeIndex != -1) {
                        this.utils.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, this.utils.fpsRanges[this.utils.fpsRangeIndex]);
                    }
                }
                CameraUtils2 cameraUtils2 = this.utils;
                cameraUtils2.lastRequest = cameraUtils2.requestBuilder.build();
                cameraUtils2 = this.utils;
                cameraUtils2.captureSession.setRepeatingRequest(cameraUtils2.lastRequest, this.utils.captureCallback, this.utils.backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        // On failure, infoState becomes 1 and reportOpenFailure runs instead.
        this.utils.infoState = 1;
        this.utils.reportOpenFailure();
    }
}
