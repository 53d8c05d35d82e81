/*
 * Engine callback that applies the torch-status parameter when a controller exists. A value of 1
 * turns the torch on and unlocks exposure. Any other value turns the torch off and locks exposure,
 * and 0 also clears ignoreHighRes.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class TorchStatusCallback implements MSCCallback {
    final MSCEngine engine;

    TorchStatusCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.cameraController != null) {
            int flag = this.engine.GetInt32Parameter(CameraParam.MSC_TORCH_STATUS.getValue());
            if (flag == 0) {
                this.engine.cameraController.ignoreHighRes = false;
            }
            this.engine.cameraController.setExposureLock(flag != 1);
            this.engine.cameraController.setTorch(flag == 1);
        }
    }
}
