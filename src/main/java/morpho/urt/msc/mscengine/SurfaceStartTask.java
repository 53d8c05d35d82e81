/*
 * Marks the engine as IS_START and, when the preview target is SURFACE, clears the surface view's
 * eye view; always returns 0.
 */
package morpho.urt.msc.mscengine;

class SurfaceStartTask  implements ResultTask {
        final MSCEngine engine;
        public SurfaceStartTask(MSCEngine engine) {
            this.engine = engine;
        }

        public int run() {
            this.engine.state = MSCEngine.State.IS_START;
            if (this.engine.previewTarget == ViewType.SURFACE) {
                this.engine.surfaceView.clearEyeView();
            }
            return 0;
        }
    }
