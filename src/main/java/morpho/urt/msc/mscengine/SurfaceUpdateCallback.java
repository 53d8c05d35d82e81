/*
 * Engine callback that adds a face rectangle on the surface view for a SURFACE preview target; any
 * exception is swallowed, so none reaches the caller.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class SurfaceUpdateCallback implements MSCCallback {
    final MSCEngine engine;

    SurfaceUpdateCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        try {
            if (this.engine.previewTarget == ViewType.SURFACE) {
                this.engine.surfaceView.addFaceRect();
            }
        } catch (Exception e) {
        }
    }
}
