/*
 * Engine callback that asks the surface view to update the eye position when the preview target is
 * SURFACE.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class SurfaceStartCallback implements MSCCallback {
    final MSCEngine engine;

    SurfaceStartCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.previewTarget == ViewType.SURFACE) {
            this.engine.surfaceView.updateEyePosition();
        }
    }
}
