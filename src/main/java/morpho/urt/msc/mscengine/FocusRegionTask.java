/*
 * Applies per-device focus and lighting adjustments chosen by the engine's deviceType,
 * deviceOption and deviceId. deviceType is compared against four distinct values, so at most one
 * block acts per run, and the enabled flag matters only for type 2. For the matching type-32
 * devices, run reads a region from four engine parameters, stores it on the camera controller and
 * applies it as both the focus and the metering area. run always returns 0.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Rect;
import android.util.Log;

class FocusRegionTask implements ResultTask {
        final MSCEngine engine;
        final boolean enabled;
        public FocusRegionTask(MSCEngine engine, boolean enabled) {
            this.engine = engine;
            this.enabled = enabled;
        }

        public int run() {
            if (this.engine.deviceType == 2) {
                if (this.enabled) {
                    this.engine.cameraController.holdFlag = true;
                } else {
                    this.engine.cameraController.holdFlag  = false;
                }
            }
            if (this.engine.deviceType == 4) {
                int noFilter = this.engine.GetInt32Parameter(197381);
                // The torch is switched on, followed by the preview hook, unless the parameter
                // reads exactly 1.
                if (noFilter != 1) {
                    this.engine.cameraController.setTorch(true);
                    this.engine.cameraController.onPreviewHook();
                }
            }
            if ((this.engine.deviceType == 32)
                    && (this.engine.deviceOption == 65537)
                    && ((this.engine.deviceId == 135170) || (this.engine.deviceId == 135175))) {
                int rx = this.engine.GetInt32Parameter(197384);
                int ry = this.engine.GetInt32Parameter(197385);
                int rw = this.engine.GetInt32Parameter(197386);
                int rh = this.engine.GetInt32Parameter(197387);

                // A -1 in any of the four values keeps the previously stored region, so a partial
                // update never mixes old and new fields.
                if ((rx != -1) && (ry != -1) && (rw != -1) && (rh != -1)) {
                    this.engine.cameraController.rectLeft = rx;
                    this.engine.cameraController.rectTop = ry;
                    this.engine.cameraController.rectWidth = rw;
                    this.engine.cameraController.rectHeight = rh;
                }
                Log.e("MSC", "Local Focus and CAG");
                // Width and height are turned into right and bottom edges: 100, 200, 300 and 400
                // give Rect(100, 200, 400, 600).
                this.engine.cameraController.setFocusArea(new Rect(this.engine.cameraController.rectLeft,
                        this.engine.cameraController.rectTop, this.engine.cameraController.rectLeft
                               + this.engine.cameraController.rectWidth, this.engine.cameraController.rectTop + this.engine.cameraController.rectHeight));
                this.engine.cameraController.setMeteringArea(new Rect(this.engine.cameraController.rectLeft,
                        this.engine.cameraController.rectTop, this.engine.cameraController.rectLeft+this.engine.cameraController.rectWidth,
                        this.engine.cameraController.rectTop+this.engine.cameraController.rectHeight));
                int deviceId = this.engine.deviceId;
                // Only deviceId 135175 refreshes overlays and applies move settings right away;
                // the other matching id only sets flagI.
                if (deviceId == 135175) {
                    this.engine.cameraController.updateOverlays();
                    this.engine.applyMoveSettings();
                } else {
                    this.engine.cameraController.flagI = true;
                }
            }
            if ((this.engine.deviceType == 256) && (this.engine.deviceOption == 65538)
                    && (this.engine.deviceId == 0x00020006)) {
                this.engine.cameraController.flagI = true;
            }

            return 0;
        }
    }
