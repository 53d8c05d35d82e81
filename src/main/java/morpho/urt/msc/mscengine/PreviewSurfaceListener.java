/*
 * TextureView listener that opens the camera through CameraUtils2 once the preview texture exists,
 * at the texture's size, and forwards size changes. Returning true on destroy leaves release of
 * the SurfaceTexture to the view.
 */
package morpho.urt.msc.mscengine;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    final CameraUtils2 utils;

    PreviewSurfaceListener(CameraUtils2 utils) {
        this.utils = utils;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.utils.openCameraDevice(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.utils.onSizeChanged(width, height);
    }
}
