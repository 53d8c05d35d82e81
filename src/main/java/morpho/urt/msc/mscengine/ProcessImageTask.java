/*
 * AsyncTask started after a still is captured. In the background it hands the controller's still
 * buffer to the engine; afterwards, on the UI thread, it may restart the preview. doInBackground
 * and onPostExecute only delegate to processInBackground and finishProcessing. The device type,
 * option and id tests choose between bufferA and bufferB.
 */
package morpho.urt.msc.mscengine;

import android.os.AsyncTask;

class ProcessImageTask extends AsyncTask<Integer, Integer, Integer> {
    final CameraController controller;

    ProcessImageTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The first three branches pass bufferA, sized by stillWidth and stillHeight, to previewCallback
     * and then drop the array. The fallback pushes bufferB instead. These conditions must match
     * StillPictureCallback, which filled the buffers.
     */
    protected Integer processInBackground(Integer... params) {
        if (this.controller.engine.deviceType == 32 && this.controller.engine.deviceOption == 65537 && this.controller.engine.deviceId == 135170) {
            this.controller.engine.previewCallback(this.controller.bufferA, this.controller.counterD, this.controller.stillWidth, this.controller.stillHeight, true);
            // Dropping the reference lets the large frame be collected before the next still.
            this.controller.bufferA = null;
        } else if (this.controller.engine.deviceType == 128 && this.controller.engine.deviceOption == 65537) {
            this.controller.engine.previewCallback(this.controller.bufferA, this.controller.counterD, this.controller.stillWidth, this.controller.stillHeight, true);
            this.controller.bufferA = null;
            // flagK is set only on the type-128 path.
            this.controller.flagK = true;
        } else if (this.controller.engine.deviceType == 32 && this.controller.engine.deviceId == 135175) {
            this.controller.engine.previewCallback(this.controller.bufferA, this.controller.counterD, this.controller.stillWidth, this.controller.stillHeight, true);
            this.controller.bufferA = null;
        } else {
            // Pushes bufferB with counterA, which holds the captured data length.
            this.controller.engine.pushImageBuffer(this.controller.bufferB, this.controller.counterA);
        }
        return Integer.valueOf(0);
    }

    protected void finishProcessing(Integer value) {
        // The preview restarts unless no surface view exists or the device is type 32 with id
        // 135175.
        if (!(this.controller.engine.surfaceView == null || (this.controller.engine.deviceType == 32 && this.controller.engine.deviceId == 135175))) {
            this.controller.engine.cameraController.startPreview();
        }
        super.onPostExecute(value);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return processInBackground(params);
    }

    @Override
    protected void onPostExecute(Integer value) {
        finishProcessing(value);
    }
}
