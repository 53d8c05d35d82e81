/*
 * Ends a periodic autofocus started by the preview frame callback. If a capture is pending, it
 * logs the focus time since timeA, restarts timeA, clears awaitingFocus and takes the picture.
 * autoFocusRunning is cleared whatever the success flag, so frame counting resumes.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class FocusDoneCallback implements Camera.AutoFocusCallback {
    final PreviewFrameCallback owner;

    FocusDoneCallback(PreviewFrameCallback o) {
        owner = o;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
      if (owner.controller.capturePending) {
        owner.controller.engine.timeB = System.currentTimeMillis();
        owner.controller.engine.logCallback.LogCallback(1, "GAME_TIMING focus = " + (owner.controller.engine.timeB - owner.controller.engine.timeA) + " ms");
        owner.controller.engine.timeA = System.currentTimeMillis();
        owner.controller.awaitingFocus = false;
        owner.controller.engine.cameraController.takePicture();
        owner.controller.capturePending = false;
      }
      owner.controller.autoFocusRunning = false;
    }
}
