/*
 * Prepares a capture when the engine callback fires, choosing the steps by device id. For device
 * 135170 it sets the focus and metering areas and arms both focus and capture. For device 135175
 * it reads the image type from parameter 213025 and sets noise, white balance, LED and register
 * settings to match. The preview frame callback then acts on the flags left on the camera
 * controller, focusPending, capturePending and skipFrame, to take the picture. Other device ids
 * change nothing, and run always returns 0.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Rect;
import android.util.Log;

class CaptureTask implements ResultTask {
    final EngineCallback callbackHost;

    CaptureTask(EngineCallback h){
        callbackHost = h;
    }

    @Override
    public int run()
    {
        if (callbackHost.engine.deviceId == 135170) {
            Log.e("MSC", "Global Focus and CAG");
            // The same rectangle, x from -1000 to 1000 and y from 0 to 1000, is passed for both
            // focus and metering.
            callbackHost.engine.cameraController.setFocusArea(new Rect(-1000, 0, 1000, 1000));
            callbackHost.engine.cameraController.setMeteringArea(new Rect(-1000, 0, 1000, 1000));
            // With both flags set, the next pending preview frame starts autofocus first, and
            // FocusStartCallback re-arms the capture when it completes.
            callbackHost.engine.cameraController.focusPending = true;
            callbackHost.engine.cameraController.capturePending = true;
        }
        else if (callbackHost.engine.deviceId == 135175) {
            // Clearing focusPending makes the preview callback skip autofocus and count skipFrame
            // down instead, so with 10 the picture is taken on the eleventh pending frame.
            callbackHost.engine.cameraController.focusPending = false;
            callbackHost.engine.cameraController.skipFrame = 10;
            boolean autoCapture = true;
            int imageType = callbackHost.engine.GetInt32Parameter(213025);
            String imageTypeName = callbackHost.engine.cameraController.getImageType(imageType);
            String msg = "Capture " + imageType + "_" + imageTypeName.replace("MSC_DOC_IMAGE_TYPE_", "");

            // Only types 2 through 6 are handled; any other type reports onUnsupportedImageType
            // and leaves capturePending unset.
            switch(imageType) {
                case 5:
                    callbackHost.engine.cameraController.acceptNoise(true);
                    callbackHost.engine.setWhiteBalance(true, "manual" , 8000);
                    int powerUV = callbackHost.engine.GetInt32Parameter(ModuleParam.MSC_MOVE_POWER_UV.getValue());
                    // A value of -1 from the parameter leaves the LED settings untouched.
                    if (powerUV != -1) {
                        callbackHost.engine.setLedVisibility(false, true, powerUV);
                    }
                    callbackHost.engine.cameraController.writeRegisters("DEBUG");
                    callbackHost.engine.cameraController.skipFrame = 10;
                    autoCapture = true;
                    break;

                case 3:
                    callbackHost.engine.setLedVisibility(false, false, 0);
                    callbackHost.engine.cameraController.writeRegisters("AUTO");
                    callbackHost.engine.cameraController.skipFrame = 10;
                    autoCapture = true;
                    break;

                case 2:
                    callbackHost.engine.cameraController.acceptNoise(true);
                    // -1 marks registers 202 and 204 as not yet read, so the values saved on the
                    // first type 2 capture are kept for later ones.
                    if (callbackHost.engine.cameraController.value202 == -1) {
                        callbackHost.engine.cameraController.value202 = callbackHost.engine.cameraController.readRegister(CameraController.reg202);
                        callbackHost.engine.cameraController.value204 = callbackHost.engine.cameraController.readRegister(CameraController.reg204);
                    }
                    callbackHost.engine.setWhiteBalance(true, "manual" , 8000);
                    int powerIR = callbackHost.engine.GetInt32Parameter(ModuleParam.MSC_MOVE_POWER_UV.getValue());
                    if (powerIR != -1) {
                        callbackHost.engine.setLedVisibility(false, true, powerIR);
                    }
                    callbackHost.engine.cameraController.writeRegisters("AUTO");
                    callbackHost.engine.cameraController.skipFrame = 10;
                    autoCapture = true;
                    break;

                case 6:
                    callbackHost.engine.setLedVisibility(false, false, 0);
                    callbackHost.engine.cameraController.writeRegisters("DEBUG");
                    callbackHost.engine.cameraController.skipFrame = 10;
                    autoCapture = true;
                    break;

                case 4:
                    callbackHost.engine.cameraController.writeRegisters("DEBUG");
                    callbackHost.engine.cameraController.skipFrame = 10;
                    autoCapture = true;
                    break;

                default:
                    callbackHost.engine.onUnsupportedImageType();
                    autoCapture = false;
                    break;
            }
            // The capture is armed only for a supported image type.
            if (autoCapture) {
                callbackHost.engine.cameraController.capturePending = true;
            }
            callbackHost.engine.cameraController.unusedCounter = imageType;
        }

        return 0;
    }
}
