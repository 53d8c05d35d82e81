/*
 * Engine callback that reads the exposure-lock parameter and applies it to the camera controller:
 * 0 unlocks and 1 locks. Any other value is only logged, and nothing happens when no controller
 * exists.
 */
package morpho.urt.msc.mscengine;

import android.util.Log;

import morpho.urt.msc.models.MSCCallback;

class ExposureLockCallback implements MSCCallback {
    final MSCEngine engine;

    ExposureLockCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.cameraController != null) {
            int flag = this.engine.GetInt32Parameter(CameraParam.MSC_CAMERA_EXPOSURE_LOCK.getValue());
            Log.i("MSCEngine", "MSC_CB_CAMERA_EXPOSURE_LOCK = " + String.valueOf(flag));
            if (flag == 0) {
                this.engine.cameraController.setExposureLock(false);
            } else if (flag == 1) {
                this.engine.cameraController.setExposureLock(true);
            }
        }
    }
}
