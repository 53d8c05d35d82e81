package app.sensor;

import app.sensor.motion.MotionState;

/**
 * Told when the device starts rotating or stops moving (ScanSession.handleEvent).
 */
public interface MotionCallback {
    void onMotion(MotionState state);
}
