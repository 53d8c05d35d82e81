/*
 * Returns the engine to an empty state. The camera is released before the surface view is
 * detached, and then both references are dropped. state is set to NONE both first and last, and
 * the handle is zeroed.
 */
package morpho.urt.msc.mscengine;

class ResetEngineTask implements ResultTask {
    final MSCEngine engine;
    public ResetEngineTask(MSCEngine engine) {
        this.engine = engine;
    }

    public int run() {
        this.engine.state = MSCEngine.State.NONE;
        if (this.engine.cameraController != null) {
            this.engine.cameraController.releaseCamera();
        }
        this.engine.previewState = EngineState.STOPPED;
        if (this.engine.surfaceView != null) {
            this.engine.surfaceView.detachEngine();
        }
        this.engine.surfaceView = null;
        this.engine.cameraController = null;
        this.engine.state = MSCEngine.State.NONE;
        this.engine.mscHandle = 0;
        return 0;
    }
}
