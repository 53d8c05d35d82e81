/*
 * Puts the engine in the stop state and undoes capture settings by device type. Type 2 clears
 * holdFlag and ready and unlocks exposure. Type 4 turns the torch off unless parameter 197381 is
 * 1, and unlocks exposure. Type 32 with id 135175 restores auto white balance, calls sleepFor with
 * 500 and resets the LED.
 */
package morpho.urt.msc.mscengine;

class StopEngineTask implements ResultTask{
    final MSCEngine engine;

    StopEngineTask(MSCEngine e) {
        engine = e;
    }

    @Override
    public int run() {
        engine.state = MSCEngine.State.IS_STOP;
        if (engine.deviceType == 2) {
            engine.cameraController.holdFlag = false;
            engine.ready = false;
            //unlock exposure
            if (engine.cameraController.exposureLocked) {
                engine.cameraController.setExposureLock(false);
            }
        }

        if (engine.deviceType == 4) {
            if (engine.GetInt32Parameter(197381) != 1) {
                engine.cameraController.setTorch(false);
            }
            if (engine.cameraController.exposureLocked) {
                engine.cameraController.setExposureLock(false);
            }
        }

        if (engine.deviceType == 32 &&
                engine.deviceId == 135175) {
            engine.setWhiteBalance(false, "auto" , -1);
            engine.sleepFor("test", 500);
            engine.setLedVisibility(false, false, 0);
        }

        // Cleared for every device type so a capture armed before stopping is not taken by a later
        // preview frame.
        engine.cameraController.capturePending = false;

        if (engine.previewTarget == ViewType.SURFACE) {
            if (engine.surfaceView != null) {
                engine.surfaceView.clearEyeView();
            }
        }

        return 0;
    }
}
