/*
 * Camera2 capture callback that copies sensor sensitivity, exposure time, focal length and
 * autofocus state from each completed capture into the shared CameraUtils2 fields. When a
 * completed request carries the focus tag, it first sets the AF trigger back to idle on the shared
 * request builder, clears the tag and restarts the repeating request. Those copies happen only
 * while pendingState is 0. Any failure while reading the result sets infoState to 1.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    final CameraUtils2 utils;

    CaptureResultCallback(CameraUtils2 utils) {
        this.utils = utils;
    }

    private void updateCaptureResult(CaptureResult result) {
        if (this.utils.pendingState == 0) {
            try {
                this.utils.sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY).intValue();
                this.utils.exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME).longValue();
                // The aperture field is filled from LENS_FOCAL_LENGTH.
                this.utils.aperture = result.get(CaptureResult.LENS_FOCAL_LENGTH).floatValue();
                // The previous AF state moves to lastFocusId before lastFocusState is overwritten,
                // so the pair holds the last two AF states.
                this.utils.lastFocusId = this.utils.lastFocusState;
                this.utils.lastFocusState = result.get(CaptureResult.CONTROL_AF_STATE).intValue();
                // Any AF state other than INACTIVE or ACTIVE_SCAN sets focusLocked; nothing here
                // clears it.
                if (!(this.utils.lastFocusState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN || this.utils.lastFocusState == CaptureResult.CONTROL_AF_STATE_INACTIVE)) {
                    this.utils.focusLocked = true;
                }
            } catch (Exception e) {
                // A key absent from the result makes get return null, and the unboxing call then
                // throws into this handler.
                this.utils.infoState = 1;
                Log.e("MSC", e.toString());
            }
        }
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // After the tagged focus request completes, the trigger goes back to IDLE. The
        // untagged request is then resubmitted as repeating, so the trigger is not re-sent each
        // frame.
        if (request.getTag() == "FOCUS_TAG") {
            this.utils.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            this.utils.requestBuilder.setTag(null);
            try {
                this.utils.captureSession.setRepeatingRequest(this.utils.requestBuilder.build(), this.utils.captureCallback, this.utils.backgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        // Runs for every completed capture, including the tagged one, after any resubmission
        // above.
        updateCaptureResult(result);
    }
}
