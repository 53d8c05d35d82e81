/*
 * Stops the preview. When the function callback is used, FN_LED is turned off first; then the
 * camera is released, the status view hidden and the surface view detached. The camera controller
 * reference is kept. previewTarget resets to UNKNOWN only on high-fps devices that had a surface
 * view.
 */
package morpho.urt.msc.mscengine;

import android.view.View;

class StopEngineTask2 implements ResultTask {
    final MSCEngine engine;
    public StopEngineTask2(MSCEngine engine) {
        this.engine = engine;
    }

    public int run() {
        if (this.engine.useFnCallback) {
            this.engine.cameraController.setNamedParameter("FN_LED", 0);
        }

        this.engine.cameraController.releaseCamera();
        this.engine.previewState = EngineState.STOPPED;
        if (this.engine.surfaceView != null) {
            this.engine.surfaceView.statusView.setVisibility(View.INVISIBLE);
            this.engine.surfaceView.detachEngine();
            this.engine.surfaceView = null;
            if (this.engine.isHighFpsDevice() == 1) {
                this.engine.previewTarget = ViewType.UNKNOWN;
            }
        }
        return 0;
    }
}
