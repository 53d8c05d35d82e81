package morpho.urt.msc.mscengine;

import android.view.View;

/**
 * Resets the surface views for the current camera and hides the status view.
 */
class HidePreviewTask implements ResultTask{
    final MSCEngine engine;

    HidePreviewTask(MSCEngine e) {
        engine = e;
    }

    @Override
    public int run(){
        // The views are reset first, then the status view is hidden. It stays in the layout,
        // invisible, when camera mode is 1.
        engine.surfaceView.resetViews(engine.cameraController.getDefaultCamera());
        engine.surfaceView.statusView.setVisibility(View.INVISIBLE);
        return 0;
    }
}
