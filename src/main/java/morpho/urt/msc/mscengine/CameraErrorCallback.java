/*
 * Forwards camera errors to the controller's engine through notifyCameraError, without the error
 * code, and ignores errors while no engine is attached.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class CameraErrorCallback implements Camera.ErrorCallback {
    final CameraController controller;

    CameraErrorCallback(CameraController c) {
        controller = c;
    }

    public void onError(int error, Camera camera) {
        if (controller.engine != null) {
            controller.engine.notifyCameraError();
        }
    }
}
