/*
 * Camera2 device callback that stores the opened device in CameraUtils2 and builds the preview
 * session when a surface view exists. It releases cameraLock2 on open, disconnect and error, so a
 * thread waiting on the open can continue. On disconnect or error it also closes the device and
 * clears the shared reference.
 */
package morpho.urt.msc.mscengine;

import android.hardware.camera2.CameraDevice;

class DeviceStateCallback extends CameraDevice.StateCallback {
    final CameraUtils2 utils;

    DeviceStateCallback(CameraUtils2 utils) {
        this.utils = utils;
    }

    @Override
    public void onOpened(CameraDevice device) {
        this.utils.cameraDevice = device;
        if (this.utils.engine.surfaceView != null) {
            this.utils.createPreviewSession();
        }
        this.utils.cameraLock2.release();
    }

    @Override
    public void onDisconnected(CameraDevice device) {
        this.utils.cameraLock2.release();
        device.close();
        this.utils.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice device, int error) {
        this.utils.cameraLock2.release();
        device.close();
        this.utils.cameraDevice = null;
    }
}
