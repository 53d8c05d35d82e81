/*
 * Applies one pending camera command to the engine's camera controller. run reads a command code
 * from an engine integer parameter, dispatches on it, and writes 0 back to that parameter once the
 * command is carried out. Codes it does not recognise stay set, and the resolution command also
 * stays set while the preview is not stopped. Every run, whatever the code, ends by calling the
 * engine's handleFocusCommand and returning 0.
 */
package morpho.urt.msc.mscengine;

class CameraParamTask implements ResultTask {
    final MSCEngine engine;

    CameraParamTask(MSCEngine engine) {
        this.engine = engine;
    }

    public int run() {
        int command = this.engine.GetInt32Parameter(197378);
        if (command > 0) {
            // The enum-valued codes are checked before the literal codes, so they win if their
            // values coincide.
            if (command == FocusMode.MSC_CAMERA_SET_FOCUS_MODE.getValue()) {
                int focusMode = this.engine.GetInt32Parameter(CameraParam.MSC_CAMERA_FOCUS_MODE.getValue());
                if (focusMode == FocusMode.MSC_CAMERA_FOCUS_MODE_LOCKED.getValue()) {
                    this.engine.cameraController.setExposureLock(true);
                }

                if (focusMode == FocusMode.MSC_CAMERA_FOCUS_MODE_AUTO.getValue()) {
                    if (this.engine.previewState == EngineState.STARTED) {
                        this.engine.cameraController.triggerAutoFocus();
                    }
                }

                // The requested mode is recorded even when it is neither locked nor auto and no
                // camera action was taken.
                this.engine.cameraController.lastStatus = focusMode;
                this.engine.SetInt32Parameter(197378, 0);
            }  else if (command == FocusMode.MSC_CAMERA_SET_RESOLUTION.getValue()) {
                // A resolution change is applied only while the preview is stopped; otherwise the
                // command parameter is not cleared.
                if (this.engine.previewState == EngineState.STOPPED) {
                    int resolution = this.engine.GetInt32Parameter(CameraParam.MSC_CAMERA_RESOLUTION.getValue());
                    this.engine.cameraController.setPreviewPixelTarget(resolution);
                    this.engine.SetInt32Parameter(197378, 0);
                }
            } else if (command == 1) {
                this.engine.cameraController.triggerAutoFocus();
                this.engine.cameraController.lastStatus = FocusMode.MSC_CAMERA_FOCUS_MODE_AUTO.getValue();
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 3) {
                this.engine.cameraController.setTorch(false);
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 2) {
                this.engine.cameraController.setTorch(true);
                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 12) {
                this.engine.cameraController.setFlashOn(true);
                // The flash mode is pushed to the camera only while the torch is off; with the
                // torch on, only the flag changes.
                if (!this.engine.cameraController.torchOn) {
                    this.engine.cameraController.applyFlashMode();
                }

                this.engine.SetInt32Parameter(197378, 0);
            } else if (command == 13) {
                this.engine.cameraController.setFlashOn(false);
                if (!this.engine.cameraController.torchOn) {
                    this.engine.cameraController.applyFlashMode();
                }

                this.engine.SetInt32Parameter(197378, 0);
            }
        }

        this.engine.handleFocusCommand();
        return 0;
    }
}
