/*
 * Hosts the camera preview surface and ties the camera's lifetime to it. Creating the surface
 * notifies the parent view, marks the surface ready and starts the camera if the preview is
 * already STARTED. Destroying it marks the surface not ready, releases the camera and clears the
 * eye view. updateLayout sizes the preview and the eye view together from the parent's layout
 * computation.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    final MorphoSurfaceView surfaceView;
    SurfaceHolder holder;
    /**
     * 1 while the surface exists, 0 otherwise; volatile so a write from a surface callback is seen
     * by other threads.
     */
    volatile int surfaceReady = 0;

    PreviewSurfaceView(MorphoSurfaceView surfaceView, Context context) {
        super(context);
        this.surfaceView = surfaceView;
        SurfaceHolder surfaceHolder = getHolder();
        this.holder = surfaceHolder;
        surfaceHolder.addCallback(this);
    }

    final void releaseCamera() {
        try {
            if (this.surfaceView.engine.cameraController.camera != null) {
                this.surfaceView.engine.cameraController.camera.setPreviewCallback(null);
                // The callback is removed before release, so later surface events no longer reach
                // this view. Any exception while releasing is ignored.
                getHolder().removeCallback(this);
                this.surfaceView.engine.cameraController.camera.release();
                this.surfaceView.engine.cameraController.camera = null;
            }
        } catch (Exception ign) {
        }
    }

    void updateLayout(SurfaceHolder surfaceHolder) {
        if (this.surfaceView.engine != null) {
            PreviewSize previewSize = this.surfaceView.computeLayoutSize(getWidth(), getHeight());
            // A null result leaves both views' current layout untouched.
            if (previewSize != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewSize.width, previewSize.height);
                // Preview and eye view share one centered size.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                this.surfaceView.cameraPreview.setLayoutParams(layoutParams);
                this.surfaceView.eyeView.setLayoutParams(layoutParams);
            }
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceView.MorphoSurfaceViewInitDone();
        this.surfaceReady = 1;
        if ((this.surfaceView.engine != null) && (this.surfaceView.engine.previewState == EngineState.STARTED)) {
            this.surfaceView.engine.cameraController.startCamera();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceReady = 0;
        if (this.surfaceView.engine != null) {
            this.surfaceView.engine.cameraController.releaseCamera();
        }
        this.surfaceView.clearEyeView();
    }
}
