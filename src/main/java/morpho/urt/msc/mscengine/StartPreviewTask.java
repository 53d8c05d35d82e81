/*
 * ResultTask that starts the preview after first handling the engine's focus command. It either
 * marks the preview STARTED without opening the camera, or starts the camera. In that case it
 * resets the FN_ parameters when useFnCallback is set and stores the engine's JSON info in string
 * parameter 197382.
 */
package morpho.urt.msc.mscengine;

class StartPreviewTask implements ResultTask {
    final MSCEngine engine;

    StartPreviewTask(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public int run() {
        this.engine.handleFocusCommand();
        // Early exit, returning 0, for a SURFACE target on default camera 1 whose preview surface
        // is not ready.
        if (this.engine.previewTarget == ViewType.SURFACE && this.engine.surfaceView != null && this.engine.cameraController.getDefaultCamera() == 1 && this.engine.surfaceView.getCameraPreview().surfaceReady == 0 && this.engine.surfaceView.getCameraPreview().surfaceReady == 0) {
            this.engine.previewState = EngineState.STARTED;
            return 0;
        }
        int result = this.engine.cameraController.startCamera();
        if (this.engine.useFnCallback) {
            this.engine.cameraController.setNamedParameter("FN_LED", -1);
            this.engine.cameraController.setNamedParameter("FN_Gain", -1);
            this.engine.cameraController.setNamedParameter("FN_Shutter", -1);
        }
        this.engine.SetStringParameter(197382, this.engine.buildJsonInfo());
        // The startCamera result is returned after the parameter updates.
        return result;
    }
}
