/*
 * Five field-less run states; ordinal() follows the listed order, with PAUSED at 0.
 */
package app.motion;

public enum RunState {
    PAUSED,
    UNREADY,
    STARTED_NOT_PREPARED,
    RUNNING,
    FINISHED
}
