/*
 * Engine callback that clears the surface view's overlays when the preview target is SURFACE; for
 * other targets it does nothing.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class SurfaceDrawCallback implements MSCCallback {
    final MSCEngine engine;

    SurfaceDrawCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.previewTarget == ViewType.SURFACE) {
            this.engine.surfaceView.clearOverlays();
        }
    }
}
