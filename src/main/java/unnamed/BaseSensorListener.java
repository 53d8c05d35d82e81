/*
 * Abstract base for sensor listeners that keep the latest orientation as a quaternion in readings,
 * guarded by lock. Subclasses write readings, callers copy it out through dispatchSnapshot, and
 * accuracy changes are ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSensorListener implements SensorEventListener {

    public final Object lock;
    public final Matrix4 motionState;
    public final Quaternion readings;

    public OrientationListener listener;

    public final List<Sensor> sensors;

    public final SensorManager sensorManager;

    public BaseSensorListener(SensorManager sensorManager) {
        lock = new Object();

        this.sensors = new ArrayList<>();

        this.sensorManager = sensorManager;

        motionState = new Matrix4();
        readings = new Quaternion();

    }

    /**
     * Holds lock while copying, so a writer that also takes lock cannot change readings partway
     * through the copy.
     */
    public void dispatchSnapshot(Quaternion snapshot) {
        synchronized (lock) {
            snapshot.set(readings);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // noop

    }

}
