package unnamed;

import app.sensor.MotionCallback;
import app.sensor.motion.MotionState;

import java.util.List;

/**
 * Holds a coroutine scope, a motion callback and an active flag for a scan.
 */
public final class ScanSession {
    public kotlinx.coroutines.CoroutineScope scope;
    public MotionCallback callback;
    public boolean active;

    public final List<Object> getResults() {
        throw null;
    }

    public final void handleEvent(MotionState result) {
        throw null;
    }
}
