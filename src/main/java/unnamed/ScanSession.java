package unnamed;

import app.sensor.MotionCallback;
import app.sensor.SensorHolder;
import app.sensor.motion.MotionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a coroutine scope, a motion callback and an active flag for a scan.
 */
public final class ScanSession {
    public kotlinx.coroutines.CoroutineScope scope;
    public MotionCallback callback;
    public boolean active;
    public SensorHolder sensor;
    public final List<RotationStrategy> strategies = new ArrayList<>();
    private MotionState lastState;

    public final List<RotationStrategy> getResults() {
        return strategies;
    }

    /**
     * Only a change of state reaches the callback: the strategies send a state for every reading.
     */
    public final void handleEvent(MotionState result) {
        if (result != lastState) {
            lastState = result;
            callback.onMotion(result);
        }
    }
}
