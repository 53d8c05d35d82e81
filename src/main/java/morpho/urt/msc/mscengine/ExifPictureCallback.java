/*
 * Legacy Camera picture callback that parses EXIF from the still and publishes aperture, ISO and
 * exposure time to the engine as camera-info parameters. It then restarts the preview and releases
 * the semaphore it was given, so a thread waiting on that semaphore resumes only after the values
 * are stored.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

import java.util.concurrent.Semaphore;

class ExifPictureCallback implements Camera.PictureCallback {
    final CameraController controller;
    final Semaphore semaphore;

    ExifPictureCallback(CameraController controller, Semaphore semaphore) {
        this.controller = controller;
        this.semaphore = semaphore;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        CameraUtils$Exif exif = new CameraUtils$Exif(controller);
        exif.parse(data);
        // An exposure time of -1 marks info as unavailable, and the other values are left as they
        // were.
        if (exif.exposureTime != -1.0d) {
            controller.engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_APERTURE.getValue(), exif.aperture);
            controller.engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_SENSIBILITY.getValue(), exif.isoSpeed);
            // Exposure time is scaled by 1000 before storing, so 0.02 becomes 20.0.
            controller.engine.SetDoubleParameter(CameraParam.MSC_CAMERA_INFO_EXPOSURE_TIME.getValue(), exif.exposureTime * 1000.0d);
            controller.engine.SetInt32Parameter(CameraParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 1);
        } else {
            controller.engine.SetInt32Parameter(CameraParam.MSC_CAMERA_INFO_AVAILABLE.getValue(), 0);
        }
        controller.engine.cameraController.startPreview();
        semaphore.release();
    }
}
