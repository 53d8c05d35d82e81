/*
 * Fuses gyroscope and rotation-vector readings into one orientation quaternion. A rotation-vector
 * event stores an absolute orientation and seeds the fused value the first time. A gyroscope event
 * integrates the angular rate over the time since the previous event. It then pulls the result
 * slightly toward the rotation vector, or publishes it uncorrected and counts the disagreement
 * when the two differ widely. Each result goes through publishOrientation into the shared readings
 * and matrix under lock, and the listener is told after each gyroscope event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class GyroOrientationFilter extends BaseSensorListener {
    /**
     * Nanosecond timestamp of the last gyroscope event; 0 means none yet, so the first event only
     * records its time.
     */
    public long lastTimestamp;
    /**
     * Rotation over one gyroscope interval, rebuilt on each event.
     */
    public final Quaternion gyroDelta = new Quaternion();
    public final Quaternion fusedOrientation = new Quaternion();
    /**
     * Latest rotation-vector orientation, stored as x, y, z in slots 0 to 2 with the scalar
     * negated in slot 3.
     */
    public final Quaternion rotationVectorOrientation = new Quaternion();

    /**
     * Magnitude of the last gyroscope rate vector, in the radians per second that Android reports.
     */
    public double angularSpeed = 0;
    /**
     * Set by the first rotation-vector event; gyroscope events integrate whether or not it is set.
     */
    public boolean initialized = false;

    /**
     * Receives Android's w, x, y, z output from getQuaternionFromVector.
     */
    public final float[] rotationQuat = new float[4];
    // Reused by publishOrientation to avoid allocating a new quaternion each time
    public final Quaternion scratch = new Quaternion();

    public GyroOrientationFilter(SensorManager sensorManager) {
        super(sensorManager);
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
        sensors.add(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR));
    }

    /**
     * Flips slot 3 back to Android's sign on a copy before building the matrix, so readings keep
     * the internal form; both writes happen under lock so a reader never sees the quaternion and
     * the matrix from different events.
     */
    public final void publishOrientation(Quaternion fused) {
        scratch.set(fused);
        scratch.components[3] = -scratch.components[3];
        synchronized (lock) {
            readings.set(fused);
            SensorManager.getRotationMatrixFromVector(motionState.values, scratch.components);
        }
    }

    /**
     * Counts strong disagreements, where |dot| is below 0.65, since the last blend or reset;
     * events between 0.65 and 0.85 neither add to it nor reset it.
     */
    public int panicCount;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getQuaternionFromVector(rotationQuat, event.values);
            // Reorders Android's w, x, y, z into x, y, z with the negated scalar last, the same
            // layout gyroDelta uses.
            rotationVectorOrientation.components[0] = rotationQuat[1];
            rotationVectorOrientation.components[1] = rotationQuat[2];
            rotationVectorOrientation.components[2] = rotationQuat[3];
            rotationVectorOrientation.components[3] = -rotationQuat[0];
            // Only the first rotation-vector event seeds the fused value; later ones serve only as
            // the correction target.
            if (!initialized) {
                fusedOrientation.set(rotationVectorOrientation);
                initialized = true;
            }
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (lastTimestamp != 0) {
                // Converts nanoseconds to seconds; events 20,000,000 ns apart give dT = 0.02.
                final float dT = (event.timestamp - lastTimestamp) * (1.0f / 1000000000.0f);

                float wX = event.values[0];
                float wY = event.values[1];
                float wZ = event.values[2];

                angularSpeed = Math.sqrt(wX*wX + wY*wY + wZ*wZ);

                // At 0.1 or below the rate vector is used as it is rather than as a unit axis,
                // which also avoids dividing by zero when the device is still.
                if (angularSpeed > 0.1f) {
                    wX /= angularSpeed;
                    wY /= angularSpeed;
                    wZ /= angularSpeed;
                }

                // The angle is speed times dT, so 2 rad/s over 0.02 s gives 0.04 and half of it is
                // 0.02.
                double thetaOverTwo = angularSpeed * dT / 2.0f;
                double sinThetaOverTwo = Math.sin(thetaOverTwo);
                double cosThetaOverTwo = Math.cos(thetaOverTwo);
                gyroDelta.components[0] = (float) (wX * sinThetaOverTwo);
                gyroDelta.components[1] = (float) (wY * sinThetaOverTwo);
                gyroDelta.components[2] = (float) (sinThetaOverTwo * wZ);
                gyroDelta.components[3] = -(float) cosThetaOverTwo;

                // Applies this interval's rotation to the running fused orientation in place.
                gyroDelta.multiplyInto(fusedOrientation, fusedOrientation);

                // A |dot| near 1 means the two orientations agree; the sign is ignored because q
                // and -q are the same rotation.
                float dot = fusedOrientation.dot(rotationVectorOrientation);

                // Below 0.85 the gyroscope result is published without correction.
                if (Math.abs(dot) < 0.85f) {
                    if (Math.abs(dot) < 0.65f) {
                        panicCount++;
                    }
                    publishOrientation(fusedOrientation);
                } else {
                    Quaternion q1 = fusedOrientation;
                    Quaternion q2 = rotationVectorOrientation;
                    Quaternion result = slerpResult;

                    // Inlined slerp from the fused value toward the rotation vector.
                    float d = q1.dot(q2);
                    Vector4 absQ2 = q2;

                    // if dot product is negative, use a different quaternion to get shortest path
                    // to destination
                    if (d < 0.0f) {
                        // The negated copy goes into q1.parent, which is reused across events, so
                        // rotationVectorOrientation itself stays unchanged.
                        if (q1.parent == null) {
                            q1.parent = new Quaternion();
                        }
                        q2 = q1.parent;

                        d = -d;
                        q2.components[0] = -absQ2.components[0];
                        q2.components[1] = -absQ2.components[1];
                        q2.components[2] = -absQ2.components[2];
                        q2.components[3] = -absQ2.components[3];
                    }

                    // A d of 1 means identical orientations, and copying q1 also avoids dividing
                    // by a sinTheta of 0.
                    if (Math.abs(d) >= 1.0) {
                        result.components[0] = q1.components[0];
                        result.components[1] = q1.components[1];
                        result.components[2] = q1.components[2];
                        result.components[3] = q1.components[3];
                    } else {
                        // The step is t = 0.005, with weights sin((1 - t) theta) / sin(theta) and
                        // sin(t theta) / sin(theta); d = 0.9 gives theta of about 0.451 and moves
                        // the fused value 0.5% of the way toward the rotation vector.
                        final double THRESHOLD = 0.995f;
                        double theta = Math.acos(d);
                        double sinTheta = Math.sqrt(1.0 - d * d);

                        double scale0 = Math.sin(THRESHOLD * theta) / sinTheta;
                        double scale1 = Math.sin(0.005f * theta) / sinTheta;

                        result.components[3] = (float)(scale0 * q1.components[3] +
                                                       scale1 * q2.components[3]);
                        result.components[0] = (float)(scale0 * q1.components[0] +
                                                       scale1 * q2.components[0]);
                        result.components[1] = (float)(scale0 * q1.components[1] +
                                                       scale1 * q2.components[1]);
                        result.components[2] = (float)(scale0 * q1.components[2] +
                                                       scale1 * q2.components[2]);
                    }

                    // The blended value replaces the fused state, and the disagreement count goes
                    // back to zero.
                    publishOrientation(slerpResult);
                    fusedOrientation.set(slerpResult);
                    panicCount = 0;
                }

                // After more than 60 strong disagreements the filter snaps to the rotation vector,
                // but only while the rate is under 3; faster motion keeps integrating, and since
                // the count is not cleared the check repeats on the next event.
                if (panicCount > 60) {
                    final double VELOCITY_THRESHOLD = 3;
                    if (angularSpeed < VELOCITY_THRESHOLD) {
                        publishOrientation(rotationVectorOrientation);
                        fusedOrientation.set(rotationVectorOrientation);
                        panicCount = 0;
                    } else {
                        final String m = "Panic reset delayed due to ongoing motion (user is still shaking the device). Gyroscope Velocity: %.2f > 3";
                        String.format(m, angularSpeed);
                    }
                }
            }
            // Updated on every gyroscope event, the first one included, so the next dT covers a
            // single interval.
            lastTimestamp = event.timestamp;
            // The listener is notified only for gyroscope events.
            if (listener != null)
                listener.onOrientationUpdate();
        }
    }

    public final Quaternion slerpResult = new Quaternion();
}
