/*
 * Engine callback that picks the still-capture setup per device. Unless the device flag is 1 and
 * the device is type 128, or type 32 with id 135175, it only sets the focus strategy. Otherwise it
 * sets the picture format from string parameter 197898, starts the timing clock in timeA and sets
 * flagJ. For type 32 with id 135175 it also takes and processes a still at once. flagI is set in
 * every case.
 */
package morpho.urt.msc.mscengine;

import morpho.urt.msc.models.MSCCallback;

class PictureFormatCallback implements MSCCallback {
    final MSCEngine engine;

    PictureFormatCallback(MSCEngine engine) {
        this.engine = engine;
    }

    @Override
    public void Callback() {
        if (this.engine.isMorphoDevice != 1) {
            this.engine.cameraController.setFocusStrategy();
        } else if (this.engine.deviceType != 128 && (this.engine.deviceType != 32 || this.engine.deviceId != 135175)) {
            this.engine.cameraController.setFocusStrategy();
        } else {
            String imgFormat = this.engine.GetStringParameter(197898);
            // RAW selects yuv422sp; null or any other value selects jpeg.
            if (imgFormat != null && imgFormat.compareTo("RAW") == 0) {
                this.engine.cameraController.setStringParameter("picture-format", "yuv422sp");
            } else {
                this.engine.cameraController.setStringParameter("picture-format", "jpeg");
            }
            this.engine.timeA = System.currentTimeMillis();
            if (this.engine.deviceType == 32 && this.engine.deviceId == 135175) {
                this.engine.cameraController.takeStillPicture();
                this.engine.processStillPicture();
            }
            this.engine.cameraController.flagJ = true;
        }
        this.engine.cameraController.flagI = true;
    }
}
