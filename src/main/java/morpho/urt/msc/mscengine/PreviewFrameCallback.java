/*
 * Drives capture and overlay work from each camera preview frame. It counts frames while no
 * autofocus is running and takes pictures when capturePending is set. For devices 135170 and
 * 135175 it can start an autofocus first or count down skipFrame. Otherwise it runs a periodic
 * autofocus when ignoreHighRes is set. It then draws face or target overlays, forwards the frame
 * to the engine's previewCallback, and supplies a fresh buffer when buffered callbacks are on.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Color;
import android.hardware.Camera;

@SuppressWarnings("UnusedDeclaration")
class PreviewFrameCallback implements Camera.PreviewCallback {
    final CameraController controller;

    PreviewFrameCallback(CameraController c) {
        controller = c;
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {
        // previewState counts frames between periodic autofocus runs; it is frozen while one runs
        // and reset to 0 when the next starts.
        if (!controller.autoFocusRunning) {
            controller.previewState++;
        }

        try {
            // -1 means the orientation is not known yet; if updating it throws, the frame is
            // dropped before any other step.
            if (-1 == controller.displayOrientation) {
                controller.updateOrientation();
            }
        } catch (Exception e) {
            return;
        }

        // Overlays are skipped only for the exact combination of device type 32, option 65537 and
        // id 135175.
        if (controller.engine.deviceType != 32 ||
                controller.engine.deviceOption != 65537 ||
                controller.engine.deviceId != 135175) {
            controller.updateOverlays();
        }

        // This capture path needs device type 32 with option 65537 and id 135170 or 135175, and is
        // only taken while ignoreHighRes is off.
        if (!controller.ignoreHighRes && controller.engine.deviceType == 32 &&
                controller.engine.deviceOption == 65537 &&
                (controller.engine.deviceId == 135170 ||
                 controller.engine.deviceId == 135175)) {
            // capturePending is cleared first and set again on the countdown path, so one armed
            // capture is handled across frames without being fired twice.
            if (controller.capturePending) {
                controller.capturePending = false;
                if (controller.focusPending) {
                    //start focus
                    controller.focusPending = false;
                    // FocusStartCallback sets skipFrame to 10 and re-arms the capture, so the
                    // picture still waits for the countdown.
                    camera.autoFocus(new FocusStartCallback(this));
                }
                else {
                    //stop focus & capture
                    if (controller.skipFrame <= 0) {
                        controller.engine.cameraController.takePicture();
                    }
                    else {
                        // Example: with skipFrame 10, ten frames bring it to 0 while the capture
                        // stays armed, and the eleventh takes the picture.
                        controller.skipFrame--;
                        controller.capturePending = true;
                    }
                }
            }
        }
        else if (!controller.ignoreHighRes && controller.isFrontFacing && controller.capturePending) {
            controller.engine.cameraController.takePicture();
            controller.capturePending = false;
        }
        else {
            //autofocus every few frames
            if (controller.ignoreHighRes) {
                int framerate;
                int deviceType = controller.engine.deviceType;
                // The autofocus interval is 15 frames for device types 16, 64 and 128 and 25 for
                // the others, unless focusFramerate overrides it.
                if (16 == deviceType ||
                    64 == deviceType ||
                    128 == deviceType) {
                    framerate = 15;
                }
                else {
                    framerate = 25;
                }

                if (controller.focusFramerate != -1) {
                    framerate = controller.focusFramerate;
                }

                // autoFocusRunning stops the counter and blocks overlapping focus requests until
                // FocusDoneCallback clears it; timeA marks the start for its timing log.
                if (!controller.autoFocusRunning && controller.previewState >= framerate) {
                    controller.previewState = 0;
                    controller.autoFocusRunning = true;
                    controller.engine.timeA = System.currentTimeMillis();
                    camera.autoFocus(new FocusDoneCallback(this));
                }
            }
        }

        if (controller.engine != null) {
            if (controller.engine.getState() == MSCEngine.State.IS_START) {
                if (controller.engine.previewTarget == ViewType.SURFACE) {
                    // Drawing only happens for a started engine previewing on a surface with
                    // pendingParams equal to 1; device types 4 and 2 draw faces in white and
                    // black, and type 1 draws targets.
                    if (controller.engine.pendingParams == 1) {
                        if (4 == controller.engine.deviceType) {
                            controller.engine.surfaceView.eyeView.drawFaces(Color.WHITE);
                        }

                        if (2 == controller.engine.deviceType) {
                            controller.engine.surfaceView.eyeView.drawFaces(Color.BLACK);
                        }

                        if (1 == controller.engine.deviceType &&
                                controller.engine.pendingParams > 0) {
                            controller.engine.surfaceView.eyeView.drawTargets();
                        }
                    }
                }
            }

            // The same device combination that skips overlays is also never forwarded to
            // previewCallback.
            if (controller.engine.deviceType != 32 ||
                    controller.engine.deviceOption != 65537 ||
                    controller.engine.deviceId != 135175) {
                controller.engine.previewCallback(
                        frame, controller.displayOrientation, controller.previewWidth,
                        controller.previewHeight, controller.awaitingFocus);
            }
        }

        // Re-add the buffer.
        if (controller.useBufferedCallback) {
            // A new buffer is queued after each frame so buffered callbacks keep receiving frames.
            controller.camera.addCallbackBuffer(new byte[3110400]);
        }
    }
}
