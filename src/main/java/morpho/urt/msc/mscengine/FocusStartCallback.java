/*
 * Runs when the autofocus started for a capture completes, ignoring the success flag. It re-arms
 * the capture with a ten-frame countdown that the preview callback then runs down.
 */
package morpho.urt.msc.mscengine;

import android.hardware.Camera;

class FocusStartCallback implements Camera.AutoFocusCallback {
    final PreviewFrameCallback owner;

    FocusStartCallback(PreviewFrameCallback o) {
        owner = o;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        owner.controller.skipFrame = 10;
        owner.controller.capturePending = true;
    }
}
