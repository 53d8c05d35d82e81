package app.face.capture;

/**
 * Implemented by FingerCaptureHandler. It declares no members of its own.
 */
public interface FingerCaptureListener extends CaptureCallbackBase {
}
