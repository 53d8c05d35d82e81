/*
 * Engine callback that updates the focus state on the surface view, only for a SURFACE preview
 * target once previewState is STARTED.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class SurfaceStartedPreviewCallback implements MSCCallback {
    final MSCEngine engine;

    SurfaceStartedPreviewCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.previewTarget == ViewType.SURFACE && this.engine.previewState == EngineState.STARTED) {
            this.engine.surfaceView.updateFocusState();
        }
    }
}
