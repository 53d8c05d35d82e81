/*
 * Initialization error with code -17 for an unavailable camera preview.
 */
package unnamed;

import app.msc.error.init.MscInitException;

public final class CameraPreviewUnavailableError extends MscInitException {
    public CameraPreviewUnavailableError() {
        super(-17, "Camera preview is not available");
    }
}
