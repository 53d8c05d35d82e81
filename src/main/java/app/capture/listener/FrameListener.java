/*
 * Single-method callback that hands a result payload to its implementer.
 */
package app.capture.listener;

import app.biometric.result.ResultPayload;

public interface FrameListener {
    void onResult(ResultPayload resultPayload);
}
