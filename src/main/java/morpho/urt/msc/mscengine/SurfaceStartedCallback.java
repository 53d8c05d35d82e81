/*
 * Engine callback that adds eye rectangles to the surface view, only for a SURFACE preview target
 * whose previewState is STARTED.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class SurfaceStartedCallback implements MSCCallback {
    final MSCEngine engine;

    SurfaceStartedCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.previewTarget == ViewType.SURFACE && this.engine.previewState == EngineState.STARTED) {
            this.engine.surfaceView.addEyeRects();
        }
    }
}
