/*
 * Contract for a capture handler: prepare with a liveness callback, then stop.
 */
package app.face.capture;

import app.liveness.result.LivenessCallback;

public interface CaptureCallback {
    void onPrepare(LivenessCallback livenessCallback);

    void onStop();
}
