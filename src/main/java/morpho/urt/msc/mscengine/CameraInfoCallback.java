/*
 * Engine callback that logs the camera-info event and asks the camera controller to refresh its
 * camera information; with no controller it does nothing.
 */
package morpho.urt.msc.mscengine;

import android.util.Log;

import morpho.urt.msc.models.MSCCallback;

class CameraInfoCallback implements MSCCallback {
    final MSCEngine engine;

    CameraInfoCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.cameraController != null) {
            Log.i("MSCEngine", "MSC_CB_CAMERA_INFO");
            this.engine.cameraController.updateCameraInfo();
        }
    }
}
