/*
 * Lists the lifecycle states a capture session can be in.
 */
package app.face.capture;

public enum SessionState {
    IDLE,
    STARTED,
    STOPPED,
    FINISHED,
    DESTROYED;

   private SessionState() {
   }
}
