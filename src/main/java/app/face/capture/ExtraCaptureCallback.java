package app.face.capture;

/**
 * Declares nothing beyond the members of CaptureCallbackBase.
 */
public interface ExtraCaptureCallback extends CaptureCallbackBase {
}
