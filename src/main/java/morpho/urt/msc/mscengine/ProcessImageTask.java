package morpho.urt.msc.mscengine;

import android.os.AsyncTask;

/**
 * Delivers the captured still off the UI thread, then restarts the preview.
 */
class ProcessImageTask extends AsyncTask<Integer, Integer, Integer> {
    final CameraController engine;

    ProcessImageTask(CameraController engine) {
        this.engine = engine;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The first three branches pass bufferA, sized by counterB and counterC, to previewCallback
     * and then drop the array. The fallback pushes bufferB instead. These conditions must match
     * StillPictureCallback, which filled the buffers.
     */
    protected Integer processInBackground(Integer... params) {
        if (this.engine.engine.deviceType == 32 && this.engine.engine.deviceOption == 65537 && this.engine.engine.deviceId == 135170) {
            this.engine.engine.previewCallback(this.engine.bufferA, this.engine.counterD, this.engine.counterB, this.engine.counterC, true);
            this.engine.bufferA = null;
        } else if (this.engine.engine.deviceType == 128 && this.engine.engine.deviceOption == 65537) {
            this.engine.engine.previewCallback(this.engine.bufferA, this.engine.counterD, this.engine.counterB, this.engine.counterC, true);
            this.engine.bufferA = null;
            // Only this branch sets flagK.
            this.engine.flagK = true;
        } else if (this.engine.engine.deviceType == 32 && this.engine.engine.deviceId == 135175) {
            this.engine.engine.previewCallback(this.engine.bufferA, this.engine.counterD, this.engine.counterB, this.engine.counterC, true);
            this.engine.bufferA = null;
        } else {
            CameraController cameraController = this.engine;
            cameraController.engine.pushImageBuffer(cameraController.bufferB, this.engine.counterA);
        }
        return Integer.valueOf(0);
    }

    protected void finishProcessing(Integer value) {
        // The preview is not restarted without a surface view, nor for device 32 with id 135175.
        if (!(this.engine.engine.surfaceView == null || (this.engine.engine.deviceType == 32 && this.engine.engine.deviceId == 135175))) {
            this.engine.engine.cameraController.startPreview();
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
