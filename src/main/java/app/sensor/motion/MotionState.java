/*
 * Lists two motion states: rotation and not moving.
 */
package app.sensor.motion;

public enum MotionState {
    ROTATION,
    NOT_MOVING,
}
